package app.database;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.Request;

/**
 * Once the resource is ready and the request is complete, hands this target to the
 * request manager on the main thread.
 *
 * @param <Z> The type of resource that will be delivered to this {@link ImageTarget}.
 */
public final class MainThreadRequestTarget<Z> extends AdSwitch<Z> {
    private static final int MSG_CLEAR = 1;

    /**
     * One static handler on the main looper for all instances. The request manager is always
     * called on the main thread, whatever thread delivered the resource.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_CLEAR) {
                MainThreadRequestTarget target = (MainThreadRequestTarget) message.obj;
                target.requestManager.clear(target);
                return true;
            }
            return false;
        }
    });
    public final RequestManager requestManager;

    public MainThreadRequestTarget(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onResourceReady(@NonNull Object resource) {
        Request request = this.request;
        // Only a completed request hands this target back. With no request, or one still running,
        // nothing is sent.
        if (request != null && request.isComplete()) {
            mainHandler.obtainMessage(MSG_CLEAR, this).sendToTarget();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {}
}
