/*
 * Reads a JavaScript asset and delivers its text to a callback on the main thread. loadScript
 * stores the file contents in the static script field, shared by all loaders, and passes non-empty
 * text to dispatchScript. dispatchScript wraps the callback and text in a ScriptDispatchTask and
 * posts it to the main thread.
 */
package app.tracking;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.OooO0O0_2;

import com.pubmatic.sdk.common.network.POBNetworkHandler;

import java.util.Map;

import ad.util.AppUtils;

import app.callbacks2.OmidSessionListener;

public final class OmsdkScriptLoader
{
    @NonNull public final Context context;
    @NonNull public final Map<String, Object> cache;
    @NonNull public final POBNetworkHandler networkHandler;
    public boolean started = false;

    @Nullable
    public static String script;

    public OmsdkScriptLoader(
        @NonNull Context context,
        @NonNull POBNetworkHandler networkHandler)
    {
        // Keeps the application context rather than the caller's context, so the stored reference
        // is tied to the application.
        this.context = context.getApplicationContext();
        this.networkHandler = networkHandler;
        this.cache = OooO0O0_2.OooO00o();
    }

    public static void loadScript(OmsdkScriptLoader loader, OmidSessionListener.ScriptCallback callback)
    {
        script = AppUtils.readAssetFile(loader.context, "omsdk-v1.js");
        // When the read gives null or empty text, nothing is dispatched and the callback is never
        // called.
        if (script != null && !script.isEmpty())
            loader.dispatchScript(script, callback);
    }

    public final void dispatchScript(@NonNull String script, @NonNull OmidSessionListener.ScriptCallback callback)
    {
        AppUtils.runOnMainThread(new ScriptDispatchTask(callback, script));
    }
}
