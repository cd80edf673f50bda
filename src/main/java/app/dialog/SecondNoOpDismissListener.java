/*
 * Another dismiss listener whose onDismiss does nothing with the dialog.
 */
package app.dialog;

import android.content.DialogInterface;

public final class SecondNoOpDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // No-op
    }
}
