package app.tracking;

import androidx.annotation.NonNull;

import app.callbacks2.OmidSessionListener;

/**
 * One request for the OM SDK service script: the loader that reads or receives it and the
 * callback that is handed the script.
 */
public final class ScriptLoadRequest
{
    @NonNull public final OmsdkScriptLoader loader;
    @NonNull public final OmidSessionListener.ScriptCallback callback;

    public ScriptLoadRequest(@NonNull OmsdkScriptLoader loader, @NonNull OmidSessionListener.ScriptCallback callback)
    {
        this.loader = loader;
        this.callback = callback;
    }
}
