/*
 * Selects a five-star rating: it stores 5 in the dialog, lights all stars, marks the confirm card
 * as selected and shows the high header image.
 */
package com.melvalia.today.fun.view;

import com.melvalia.today.fun.R;
import android.view.View;

public final class RateOptionFiveListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        // The confirm card reads this value later and shows the thank-you panel for 5.
        this.dialog.ratingValue = 5;
        this.dialog.star1.setImageResource(R.mipmap.rate_star_on);
        this.dialog.star2.setImageResource(R.mipmap.rate_star_on);
        this.dialog.star5.setImageResource(R.mipmap.rate_star_on);
        this.dialog.star4.setImageResource(R.mipmap.rate_star_on);
        this.dialog.star3.setImageResource(R.mipmap.rate_star_on);
        // A failure to set the background is ignored, so the header update still happens.
        try {
            this.dialog.confirmCard.findViewById(R.id.rate_done_background).setBackground(this.dialog.getResources().getDrawable(R.drawable.bg_rate_done_selected));
        } catch (Exception exception) {}
        this.dialog.headerImage.setImageResource(R.mipmap.rate_header_high);
    }

    public RateOptionFiveListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
