/*
 * Shows loaded resources in an ImageView and keeps an Animatable resource running only while the
 * target is started. Every load callback goes through setResource, which hands the resource to the
 * subclass's displayResource and records it as the current animatable. The start, fail and clear
 * callbacks then lay a placeholder or error drawable over it. onStart and onStop resume and pause
 * the recorded animatable.
 */
package app.database;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AnimatableImageTarget<Z> extends ViewTarget<ImageView, Z> {

    /**
     * Null unless the last resource set was an Animatable; onStart, onStop and onLoadCleared act
     * on it.
     */
    @Nullable
    public Animatable animatable;

    public AnimatableImageTarget(ImageView view) {
        super(view);
    }

    public final void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * Sets a new resource on the ImageView containing this target by delegating to
     * {@link #displayResource(Object)} and then, if the given resource is an {@link Animatable},
     * starts the {@link Animatable} instance.
     *
     * @param resource The resource to set.
     */
    public final void setResource(@Nullable Z resource) {
        displayResource(resource);
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    public abstract void displayResource(@Nullable Z resource);

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        sizeDeterminer.clearCallbacks();
        // Stopped before setResource(null), which nulls this field and would drop the reference.
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        // Set after setResource(null) so that displayResource(null) cannot wipe the placeholder.
        setDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        setResource(null);
        setDrawable(errorDrawable);
    }

    @Override
    public final void onResourceReady(@NonNull Object resource) {
        // The cast is unchecked, so the type is only checked where a subclass uses the resource.
        setResource((Z) resource);
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
        setResource(null);
        setDrawable(placeholder);
    }

    @Override
    public final void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }
}
