/*
 * Forwards a dialog cancel event to the browser callback, handing over the cancelled dialog.
 */
package ad.util;

import android.content.DialogInterface;

import com.pubmatic.sdk.common.browser.POBInternalBrowserActivity$OooO0O0_2$OooO00o;

public final class BrowserCancelListener implements DialogInterface.OnCancelListener {
    public final BrowserCallback callback;

    public BrowserCancelListener(BrowserCallback callback) {
        this.callback = callback;
    }

    /**
     * The cast throws ClassCastException unless the callback was created as a
     * POBInternalBrowserActivity$OooO0O0_2$OooO00o.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        ((POBInternalBrowserActivity$OooO0O0_2$OooO00o) callback).OooO00o(dialog);
    }
}
