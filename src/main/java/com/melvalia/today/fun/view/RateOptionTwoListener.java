/*
 * Selects a two-star rating: it stores 2, lights stars 1 and 2, turns 3 to 5 off, marks the
 * confirm card as selected and shows the low header, the same header as one star.
 */
package com.melvalia.today.fun.view;

import com.melvalia.today.fun.R;
import android.view.View;

public final class RateOptionTwoListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        // The confirm card treats 2 like 1, 3 and 4: it dismisses and shows the thank-you toast.
        this.dialog.ratingValue = 2;
        this.dialog.star1.setImageResource(R.mipmap.rate_star_on);
        this.dialog.star2.setImageResource(R.mipmap.rate_star_on);
        this.dialog.star3.setImageResource(R.mipmap.rate_star_off);
        this.dialog.star4.setImageResource(R.mipmap.rate_star_off);
        this.dialog.star5.setImageResource(R.mipmap.rate_star_off);
        try {
            this.dialog.confirmCard.findViewById(R.id.rate_done_background).setBackground(this.dialog.getResources().getDrawable(R.drawable.bg_rate_done_selected));
        } catch (Exception exception) {}
        this.dialog.headerImage.setImageResource(R.mipmap.rate_header_low);
    }

    public RateOptionTwoListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
