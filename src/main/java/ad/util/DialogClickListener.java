/*
 * Adapts a dialog button press to the stored BrowserCallback, which is cast to
 * POBInternalBrowserActivity$OooO0O0_2$OooO00o and handed the dialog; the button index is ignored.
 */
package ad.util;

import android.content.DialogInterface;

import com.pubmatic.sdk.common.browser.POBInternalBrowserActivity$OooO0O0_2$OooO00o;

/**
 * OnClickListener that forwards dialog button clicks to a BrowserCallback.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final BrowserCallback listener;

    public DialogClickListener(BrowserCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((POBInternalBrowserActivity$OooO0O0_2$OooO00o) listener).OooO00o(dialog);
    }
}
