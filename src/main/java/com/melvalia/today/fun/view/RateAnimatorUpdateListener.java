/*
 * Drives each frame of the star demo: it slides the shine image across the stars in proportion to
 * the animated value and lights stars 2 to 5 once the value passes their thresholds.
 */
package com.melvalia.today.fun.view;

import com.melvalia.today.fun.R;
import android.animation.ValueAnimator;

import com.melvalia.today.fun.App;
import com.github.dranorix.utils.ScreenUtils;

public final class RateAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RateDialog dialog;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = ((Float) animator.getAnimatedValue()).floatValue();
        float width = this.dialog.star5.getWidth();
        // Distance spans four star widths; if star5 has not been laid out its width is 0, so a 90
        // dp fallback is used.
        float distance = width * 4.0F;
        if (distance <= 0.0F)
            distance = ScreenUtils.dp2px(App.getContext(), 90.0F);
        this.dialog.shineView.setTranslationX(fraction * distance);
        // Thresholds 0.1, 0.3, 0.5 and 0.7 light stars in order; at fraction 0.5 with 60 px stars
        // the shine sits at 120 px and stars 2 to 4 are on.
        if (fraction >= 0.1F) {
            this.dialog.star2.setImageResource(R.mipmap.rate_star_on);
        } else {
            this.dialog.star2.setImageResource(R.mipmap.rate_star_off);
        }
        if (fraction >= 0.3F) {
            this.dialog.star3.setImageResource(R.mipmap.rate_star_on);
        } else {
            this.dialog.star3.setImageResource(R.mipmap.rate_star_off);
        }
        if (fraction >= 0.5F) {
            this.dialog.star4.setImageResource(R.mipmap.rate_star_on);
        } else {
            this.dialog.star4.setImageResource(R.mipmap.rate_star_off);
        }
        if (fraction >= 0.7F) {
            this.dialog.star5.setImageResource(R.mipmap.rate_star_on);
        } else {
            this.dialog.star5.setImageResource(R.mipmap.rate_star_off);
        }
    }

    public RateAnimatorUpdateListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
