/*
 * Holds the eight views of a list screen: a root ConstraintLayout, an ImageView, a TextView, a
 * FrameLayout, a ProgressBar, a RecyclerView, a Space and a nested ImageTextBinding. The caller
 * supplies all of them to the constructor, since no inflate or bind method is defined here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TextListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageTextBinding imageTextBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Space space;

    /**
     * Each type appears only once among the arguments, so every parameter maps to exactly one
     * field with no ordering pitfalls.
     */
    public TextListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull ImageTextBinding imageTextBinding, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull Space space) {
        rootLayout = constraintLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.imageTextBinding = imageTextBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.space = space;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
