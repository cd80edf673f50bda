/*
 * Runnable that gets a script to a ScriptLoadRequest's callback. A null or empty script makes it
 * read the asset file through loadScript. Any other script is stored and dispatched directly.
 */
package app.tracking;

import ad.util.AppUtils;

public final class ScriptLoadTask implements Runnable
{
    public final ScriptLoadRequest owner;
    public final String script;

    public ScriptLoadTask(ScriptLoadRequest owner, String script)
    {
        this.owner = owner;
        this.script = script;
    }

    @Override
    public final void run()
    {
        if (AppUtils.isNullOrEmpty(script))
            OmsdkScriptLoader.loadScript(owner.loader, owner.callback);
        else
        {
            // Stores the text in the shared static field, the same place loadScript puts the asset
            // text.
            OmsdkScriptLoader.script = script;
            owner.loader.dispatchScript(script, owner.callback);
        }
    }
}
