/*
 * Passes a stored script, prefixed with javascript:, to loadUrl on the owner's OooO0OO field when
 * run.
 */
package app.storage;

import com.ironsource.ld;

import app.runtime.NullChecks;

public final class JsEvalRunnable implements Runnable {
    public final ld owner;
    public final String script;

    public JsEvalRunnable(final ld owner, final String script) {
        this.owner = owner;
        this.script = script;
    }

    @Override
    public final void run() {
        ld owner = this.owner;
        String script = this.script;
        // Both checks run before loading, so a null owner or script fails here instead of inside
        // loadUrl.
        NullChecks.checkNotNullParameter(owner, "this$0");
        NullChecks.checkNotNullParameter(script, "$script");
        owner.OooO0OO.loadUrl("javascript:".concat(script));
    }
}
