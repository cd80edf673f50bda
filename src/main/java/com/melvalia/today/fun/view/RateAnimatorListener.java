/*
 * Cleans up when the star demo animation ends: all five stars go back to the off image, the shine
 * image is hidden and the stars accept taps again. The other callbacks do nothing.
 */
package com.melvalia.today.fun.view;

import com.melvalia.today.fun.R;
import android.animation.Animator;

public final class RateAnimatorListener implements Animator.AnimatorListener {
    public final RateDialog dialog;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The update listener leaves stars 2 to 5 lit at its last fraction, so every star is set
        // off here.
        this.dialog.star1.setImageResource(R.mipmap.rate_star_off);
        this.dialog.star2.setImageResource(R.mipmap.rate_star_off);
        this.dialog.star5.setImageResource(R.mipmap.rate_star_off);
        this.dialog.star4.setImageResource(R.mipmap.rate_star_off);
        this.dialog.star3.setImageResource(R.mipmap.rate_star_off);
        this.dialog.shineView.clearAnimation();
        this.dialog.shineView.setVisibility(8);
        // Re-enables the stars that RateAnimateClickListener disabled before the demo started.
        this.dialog.star1.setEnabled(true);
        this.dialog.star2.setEnabled(true);
        this.dialog.star3.setEnabled(true);
        this.dialog.star4.setEnabled(true);
        this.dialog.star5.setEnabled(true);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public RateAnimatorListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
