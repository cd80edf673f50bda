package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two ImageViews and a RelativeLayout. getRoot returns the ConstraintLayout given first.
 */
public final class ImageRelativeBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The second ImageView argument is stored as secondImageView.
     */
    public ImageRelativeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout) {
        rootLayout = constraintLayout;
        this.imageView = imageView;
        secondImageView = imageView2;
        this.relativeLayout = relativeLayout;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
