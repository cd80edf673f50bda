/*
 * Holds typed references to a list screen's views: a root and an inner ConstraintLayout, a
 * progress bar, a RecyclerView held in the field loadingProgress2, and a status text. The
 * constructor only stores each reference, and getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for a list layout with a loading indicator.
 */
public final class LoadingListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RecyclerView loadingProgress2;

    @NonNull
    public final TextView statusText;

    /**
     * The first two parameters are both ConstraintLayouts. Passing them in swapped order would
     * compile, but getRoot would then return the inner content layout.
     */
    public LoadingListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ProgressBar loadingProgress,
            @NonNull RecyclerView loadingProgress2,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.loadingProgress = loadingProgress;
        this.loadingProgress2 = loadingProgress2;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
