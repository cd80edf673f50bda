/*
 * Click handler that closes the rate dialog it holds by dismissing it when the bound view is
 * tapped.
 */
package com.melvalia.today.fun.view;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public CloseClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
