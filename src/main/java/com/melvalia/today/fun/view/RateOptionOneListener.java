package com.melvalia.today.fun.view;

import android.view.View;

/**
 * Handles a tap on the first star and records a one-star choice.
 */
public final class RateOptionOneListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        // 1 makes the confirm handler close the dialog and show the thank-you toast.
        this.dialog.ratingValue = 1;
        // Only star one gets the chosen image. Stars two to five keep the other.
        this.dialog.star1.setImageResource(2131689550);
        this.dialog.star2.setImageResource(2131689549);
        this.dialog.star3.setImageResource(2131689549);
        this.dialog.star4.setImageResource(2131689549);
        this.dialog.star5.setImageResource(2131689549);
        try {
            // Failures here are ignored so that the header image below still updates.
            this.dialog.confirmCard.findViewById(2131362782).setBackground(this.dialog.getResources().getDrawable(2131230961));
        } catch (Exception exception) {}
        // Same header image as the two-star choice and the reset panel.
        this.dialog.headerImage.setImageResource(2131689537);
    }

    public RateOptionOneListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
