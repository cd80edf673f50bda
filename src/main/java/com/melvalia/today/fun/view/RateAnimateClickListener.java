/*
 * Runs the star demo when the rating card is tapped: it hides the intro panel, shows the rating
 * panel with every star disabled, then after 400 ms starts a shine animation.
 * RateAnimatorUpdateListener lights stars as the shine moves, and RateAnimatorListener re-enables
 * them at the end.
 */
package com.melvalia.today.fun.view;

import android.animation.ValueAnimator;
import android.view.View;

import com.melvalia.today.fun.App;

public final class RateAnimateClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        if (this.dialog.introPanel != null)
            this.dialog.introPanel.setVisibility(8);
        if (this.dialog.ratingPanel != null) {
            // Stars stay disabled so taps cannot change the rating while the demo plays.
            this.dialog.star1.setEnabled(false);
            this.dialog.star2.setEnabled(false);
            this.dialog.star3.setEnabled(false);
            this.dialog.star4.setEnabled(false);
            this.dialog.star5.setEnabled(false);
            this.dialog.ratingPanel.setVisibility(0);
            App.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    dialog.shineView.animate().translationX(0.0f);
                    ValueAnimator animator = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f });
                    animator.setDuration(1200L);
                    // Repeat count 1 plays the 1200 ms sweep twice, so the demo runs about 2.4 s
                    // before RateAnimatorListener resets the stars.
                    animator.setRepeatCount(1);
                    animator.addUpdateListener(new RateAnimatorUpdateListener(dialog));
                    animator.addListener(new RateAnimatorListener(dialog));
                    animator.start();
                }
            }, 400L);
        }
    }

    public RateAnimateClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
