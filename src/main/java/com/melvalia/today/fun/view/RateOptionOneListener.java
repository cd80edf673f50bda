/*
 * Selects a one-star rating: it stores 1, lights only star 1, turns stars 2 to 5 off, marks the
 * confirm card as selected and shows the low header image.
 */
package com.melvalia.today.fun.view;

import com.melvalia.today.fun.R;
import android.view.View;

public final class RateOptionOneListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.ratingValue = 1;
        this.dialog.star1.setImageResource(R.mipmap.rate_star_on);
        this.dialog.star2.setImageResource(R.mipmap.rate_star_off);
        this.dialog.star3.setImageResource(R.mipmap.rate_star_off);
        this.dialog.star4.setImageResource(R.mipmap.rate_star_off);
        this.dialog.star5.setImageResource(R.mipmap.rate_star_off);
        // Every star is set explicitly, so picking fewer stars after more clears the extra ones;
        // errors while finding the background are ignored.
        try {
            this.dialog.confirmCard.findViewById(R.id.rate_done_background).setBackground(this.dialog.getResources().getDrawable(R.drawable.bg_rate_done_selected));
        } catch (Exception exception) {}
        this.dialog.headerImage.setImageResource(R.mipmap.rate_header_low);
    }

    public RateOptionOneListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
