/*
 * Handles the not-good card: it hides the intro panel and, when the feedback panel exists,
 * switches the header to the low image and shows that panel.
 */
package com.melvalia.today.fun.view;

import com.melvalia.today.fun.R;
import android.view.View;

public final class RateResetClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        if (this.dialog.introPanel != null)
            this.dialog.introPanel.setVisibility(8);
        if (this.dialog.feedbackPanel != null) {
            this.dialog.headerImage.setImageDrawable(this.dialog.getResources().getDrawable(R.mipmap.rate_header_low));
            // Visibility 0 is View.VISIBLE.
            this.dialog.feedbackPanel.setVisibility(0);
        }
    }

    public RateResetClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
