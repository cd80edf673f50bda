package com.melvalia.today.fun.view;

import android.view.View;

import app.statistics2.LogStatistics;

/**
 * Handles a tap on the third star and records a three-star choice.
 */
public final class RateOptionThreeListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        // The event is logged before any view changes, so it is sent even if a later step throws.
        LogStatistics.reportEventWithTwoPairs("normal_page", "rate_window", "just_ok", "interaction", "click");
        // 3 makes the confirm handler close the dialog and show the thank-you toast.
        this.dialog.ratingValue = 3;
        this.dialog.star1.setImageResource(2131689550);
        this.dialog.star2.setImageResource(2131689550);
        // The first three stars share one image and the last two share the other.
        this.dialog.star3.setImageResource(2131689550);
        this.dialog.star4.setImageResource(2131689549);
        this.dialog.star5.setImageResource(2131689549);
        try {
            // Failures here are ignored so that the header image below still updates.
            this.dialog.confirmCard.findViewById(2131362782).setBackground(this.dialog.getResources().getDrawable(2131230961));
        } catch (Exception exception) {}
        // Same header image as the four-star choice.
        this.dialog.headerImage.setImageResource(2131689538);
    }

    public RateOptionThreeListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
