/*
 * Glide's two-argument callback drops the transition and forwards to onResourceReady(Object),
 * which casts back to T and calls onResult, so a subclass can hook either level; clearing the
 * target does nothing.
 */
package app.database;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded resource on: subclasses override onResourceReady(Object) or
 * onResult(T).
 */
public abstract class ResultCallback<T> extends CustomTarget<T> {
    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady(resource);
    }

    @SuppressWarnings("unchecked")
    public void onResourceReady(@NonNull Object resource) {
        // The cast is unchecked, so a resource of the wrong type shows up only where onResult uses
        // it.
        onResult((T) resource);
    }

    public void onResult(@NonNull T result) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
