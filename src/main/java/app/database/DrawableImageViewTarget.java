package app.database;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * A {@link ImageTarget} that wraps a {@link ImageView} and sets any {@link
 * android.graphics.drawable.Drawable}s passed to it on the wrapped view.
 */
public final class DrawableImageViewTarget extends AnimatableImageTarget<Drawable> {

    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void displayResource(@Nullable Drawable resource) {
        // A null resource clears the image. Starting an Animatable is left to setResource after
        // this call.
        view.setImageDrawable(resource);
    }
}
