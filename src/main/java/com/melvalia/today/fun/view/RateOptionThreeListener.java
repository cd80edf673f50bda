/*
 * Selects a three-star rating: it reports the same click event as the four-star listener, stores
 * 3, lights stars 1 to 3, turns 4 and 5 off and shows the middle header.
 */
package com.melvalia.today.fun.view;

import com.melvalia.today.fun.R;
import android.view.View;

import app.statistics2.LogStatistics;

public final class RateOptionThreeListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        LogStatistics.reportEventWithTwoPairs("normal_page", "rate_window", "just_ok", "interaction", "click");
        this.dialog.ratingValue = 3;
        this.dialog.star1.setImageResource(R.mipmap.rate_star_on);
        this.dialog.star2.setImageResource(R.mipmap.rate_star_on);
        this.dialog.star3.setImageResource(R.mipmap.rate_star_on);
        this.dialog.star4.setImageResource(R.mipmap.rate_star_off);
        this.dialog.star5.setImageResource(R.mipmap.rate_star_off);
        // A failure to set the confirm background is swallowed so the header still updates; the
        // card looks selected for any star from 1 to 5.
        try {
            this.dialog.confirmCard.findViewById(R.id.rate_done_background).setBackground(this.dialog.getResources().getDrawable(R.drawable.bg_rate_done_selected));
        } catch (Exception exception) {}
        this.dialog.headerImage.setImageResource(R.mipmap.rate_header_mid);
    }

    public RateOptionThreeListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
