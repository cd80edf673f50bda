package com.melvalia.today.fun.view;

import android.view.View;

/**
 * Handles a tap on the second star and records a two-star choice.
 */
public final class RateOptionTwoListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        // The confirm handler reads this value, and 2 makes it close the dialog with a toast.
        this.dialog.ratingValue = 2;
        this.dialog.star1.setImageResource(2131689550);
        // Stars one and two share one image and stars three to five share the other, so the row
        // shows two chosen.
        this.dialog.star2.setImageResource(2131689550);
        this.dialog.star3.setImageResource(2131689549);
        this.dialog.star4.setImageResource(2131689549);
        this.dialog.star5.setImageResource(2131689549);
        try {
            // Failures here are ignored so that the header image below still updates.
            this.dialog.confirmCard.findViewById(2131362782).setBackground(this.dialog.getResources().getDrawable(2131230961));
        } catch (Exception exception) {}
        // Same header image as the one-star choice and the reset panel.
        this.dialog.headerImage.setImageResource(2131689537);
    }

    public RateOptionTwoListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
