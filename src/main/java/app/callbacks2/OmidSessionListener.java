/*
 * Session contract extending POBObstructionUpdateListener: set the View to track, fetch the JS
 * service script for a Context and receive it on the main thread through ScriptCallback, and end
 * it with finishAdSession.
 */
package app.callbacks2;

import android.content.Context;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.viewability.POBObstructionUpdateListener;

/**
 * Viewability tracking session for an ad view.
 */
public interface OmidSessionListener extends POBObstructionUpdateListener {
    interface ScriptCallback {
        @MainThread
        void onScriptLoaded(@NonNull String script);
    }

    void finishAdSession();

    void omidJsServiceScript(@NonNull Context context, @NonNull ScriptCallback callback);

    void setTrackView(@NonNull View trackingView);
}
