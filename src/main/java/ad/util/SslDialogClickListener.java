/*
 * On a button click, dismisses the dialog and then calls proceed on the callback's val$OooO00o
 * field.
 */
package ad.util;

import android.content.DialogInterface;

import com.pubmatic.sdk.common.browser.POBInternalBrowserActivity$OooO0O0_2$OooO00o;

public final class SslDialogClickListener implements DialogInterface.OnClickListener {
    public final BrowserCallback callback;

    public SslDialogClickListener(BrowserCallback callback) {
        this.callback = callback;
    }

    /**
     * The which argument is ignored, so every button wired to this listener leads to proceed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        POBInternalBrowserActivity$OooO0O0_2$OooO00o browserCallback =
                (POBInternalBrowserActivity$OooO0O0_2$OooO00o) callback;
        dialog.dismiss();
        browserCallback.val$OooO00o.proceed();
    }
}
