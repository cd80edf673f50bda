/*
 * Pairs a root ConstraintLayout with the one ImageView inside it; the caller supplies both to the
 * constructor, and getRoot returns the root so it can be attached as content.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageOverlayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView) {
        rootLayout = constraintLayout;
        this.imageView = imageView;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
