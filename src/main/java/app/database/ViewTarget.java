package app.database;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link ImageTarget} that shows its resource in a view: it keeps the view, the request loading
 * into it, and the size callbacks that wait until the view is laid out.
 *
 * @param <T> The type of the wrapped view.
 * @param <Z> The type of resource that will be delivered to this target.
 */
public abstract class ViewTarget<T extends View, Z> implements ImageTarget<Z> {

    public final T view;
    public final SizeDeterminer sizeDeterminer;
    @Nullable
    private Request request;

    public ViewTarget(T view) {
        this.view = view;
        this.sizeDeterminer = new SizeDeterminer(view);
    }

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Nullable
    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void getSize(@NonNull SizeCallback cb) {
        sizeDeterminer.getSize(cb);
    }

    @Override
    public void removeCallback(@NonNull SizeCallback cb) {
        sizeDeterminer.removeCallback(cb);
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Tells each {@link SizeCallback} the size of the view less its padding: at once when the view
     * is laid out, otherwise before the next draw that finds it laid out.
     */
    public static final class SizeDeterminer {
        private final View view;
        private final List<SizeCallback> callbacks = new ArrayList<>();
        @Nullable
        private ViewTreeObserver.OnPreDrawListener layoutListener;

        SizeDeterminer(View view) {
            this.view = view;
        }

        void getSize(SizeCallback cb) {
            int width = getTargetWidth();
            int height = getTargetHeight();
            if (width > 0 && height > 0) {
                cb.onSizeReady(width, height);
                return;
            }
            if (!callbacks.contains(cb)) {
                callbacks.add(cb);
            }
            if (layoutListener == null) {
                layoutListener = () -> {
                    checkCurrentDimens();
                    return true;
                };
                view.getViewTreeObserver().addOnPreDrawListener(layoutListener);
            }
        }

        void removeCallback(SizeCallback cb) {
            callbacks.remove(cb);
        }

        void checkCurrentDimens() {
            int width = getTargetWidth();
            int height = getTargetHeight();
            if (width <= 0 || height <= 0) {
                return;
            }
            // A callback may start another size request, so the waiting ones are copied first.
            for (SizeCallback cb : new ArrayList<>(callbacks)) {
                cb.onSizeReady(width, height);
            }
            clearCallbacks();
        }

        /**
         * Drops the waiting callbacks and stops watching the view's draws.
         */
        public void clearCallbacks() {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (layoutListener != null && observer.isAlive()) {
                observer.removeOnPreDrawListener(layoutListener);
            }
            layoutListener = null;
            callbacks.clear();
        }

        private int getTargetWidth() {
            return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        }

        private int getTargetHeight() {
            return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        }
    }
}
