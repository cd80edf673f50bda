package com.melvalia.today.fun.view;

import android.view.View;

/**
 * Handles a tap on the fifth star and records a five-star choice.
 */
public final class RateOptionFiveListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        // 5 is the only value that makes confirm switch to the thank-you panel instead of
        // dismissing.
        this.dialog.ratingValue = 5;
        // All five stars get the same image. The order in which they are set does not matter.
        this.dialog.star1.setImageResource(2131689550);
        this.dialog.star2.setImageResource(2131689550);
        this.dialog.star5.setImageResource(2131689550);
        this.dialog.star4.setImageResource(2131689550);
        this.dialog.star3.setImageResource(2131689550);
        try {
            // Failures here are ignored so that the header image below still updates.
            this.dialog.confirmCard.findViewById(2131362782).setBackground(this.dialog.getResources().getDrawable(2131230961));
        } catch (Exception exception) {}
        this.dialog.headerImage.setImageResource(2131689539);
    }

    public RateOptionFiveListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
