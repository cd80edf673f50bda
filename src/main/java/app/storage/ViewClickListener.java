/*
 * Forwards a click to the owner's OooO listener with the stored v7.b value; the clicked view
 * itself is ignored.
 */
package app.storage;

import android.view.View;

import com.ironsource.v7;

import app.runtime.NullChecks;

public final class ViewClickListener implements View.OnClickListener {
    public final v7 owner;
    public final v7.b viewName;

    public ViewClickListener(final v7 owner, final v7.b viewName) {
        this.owner = owner;
        this.viewName = viewName;
    }

    @Override
    public final void onClick(View view) {
        v7 owner = this.owner;
        v7.b viewName = this.viewName;
        NullChecks.checkNotNullParameter(owner, "this$0");
        NullChecks.checkNotNullParameter(viewName, "$viewName");
        v7.a_2 listener = owner.OooO;
        // The listener is read at click time and may be unset, in which case the click does
        // nothing.
        if (listener != null) {
            listener.a(viewName);
        }
    }
}
