/*
 * Runnable that hands a script string to its callback's onScriptLoaded; OmsdkScriptLoader posts it
 * to the main thread, so the callback runs there.
 */
package app.tracking;

import app.callbacks2.OmidSessionListener;

public final class ScriptDispatchTask implements Runnable
{
    public final OmidSessionListener.ScriptCallback callback;
    public final String script;

    public ScriptDispatchTask(OmidSessionListener.ScriptCallback callback, String script)
    {
        this.callback = callback;
        this.script = script;
    }

    @Override
    public final void run()
    {
        callback.onScriptLoaded(script);
    }
}
