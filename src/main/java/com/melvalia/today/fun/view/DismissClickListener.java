/*
 * Click handler that dismisses the rate dialog it holds; RateDialog binds it to the later card.
 */
package com.melvalia.today.fun.view;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
