package app.database;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;

/**
 * A target that receives a loaded resource, the request that loads it, size callbacks
 * and drawables to show while loading, on failure and when cleared.
 *
 * @param <R> The type of resource that will be delivered to this target.
 */
public interface ImageTarget<R> extends LifecycleListener {

    /**
     * Sets the {@link Request} for the current request.
     */
    void setRequest(@Nullable Request request);

    /**
     * Returns the {@link Request} for the current request, or null if there is none.
     */
    @Nullable
     Request getRequest();

    /**
     * Asks for the size of this target; the given {@link SizeCallback} receives it.
     */
    void getSize(@NonNull SizeCallback cb);

    /**
     * Removes a {@link SizeCallback} passed to {@link #getSize(SizeCallback)}.
     */
    void removeCallback(@NonNull SizeCallback cb);

    /**
     * Called before the load starts.
     *
     * @param placeholder the drawable to show while loading, may be null
     */
    void onLoadStarted(@Nullable Drawable placeholder);

    /**
     * Called when the load fails.
     *
     * @param errorDrawable the drawable to show instead, may be null
     */
    void onLoadFailed(@Nullable Drawable errorDrawable);

    /**
     * Called when the resource is loaded and ready.
     *
     * <p> {@link AnimatableImageTarget}'s will automatically call
     * {@link android.graphics.drawable.Animatable#start()} when a
     * {@link android.graphics.drawable.Animatable} is received.
     *
     * @param resource the loaded resource
     */
    void onResourceReady(@NonNull Object resource);

    /**
     * Called when the resource can no longer be shown in this target.
     *
     * @param placeholder the drawable to be used in place of the cleared resource
     */
    void onLoadCleared(@Nullable Drawable placeholder);
}
