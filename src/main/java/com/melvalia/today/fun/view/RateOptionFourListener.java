package com.melvalia.today.fun.view;

import android.view.View;

import app.statistics2.LogStatistics;

/**
 * Handles a tap on the fourth star and records a four-star choice.
 */
public final class RateOptionFourListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        // The event is logged before any view changes, so it is sent even if a later step throws.
        LogStatistics.reportEventWithTwoPairs("normal_page", "rate_window", "just_ok", "interaction", "click");
        // 4 is the highest value for which the confirm handler closes the dialog.
        this.dialog.ratingValue = 4;
        this.dialog.star1.setImageResource(2131689550);
        this.dialog.star2.setImageResource(2131689550);
        this.dialog.star3.setImageResource(2131689550);
        this.dialog.star4.setImageResource(2131689550);
        // Only star five keeps the other image.
        this.dialog.star5.setImageResource(2131689549);
        try {
            // Failures here are ignored so that the header image below still updates.
            this.dialog.confirmCard.findViewById(2131362782).setBackground(this.dialog.getResources().getDrawable(2131230961));
        } catch (Exception exception) {}
        // Same header image as the three-star choice.
        this.dialog.headerImage.setImageResource(2131689538);
    }

    public RateOptionFourListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
