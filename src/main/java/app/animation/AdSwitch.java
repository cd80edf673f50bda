/*
 * Draws five vertical bars in a square area, each pulsing its vertical scale. onCreateChild builds
 * the bars with start delays 100 ms apart, onBoundsChange places them in equal slots of the
 * clipped square, and each BarChild builds its own 1200 ms scale animation.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import app.animation2.AnimatorBuilder;

import app.sprite.ChildSprite;
import app.sprite.Sprite;
import app.sprite.SpriteContainer;

/**
 * 一个 panel 有五个竖条组成，高度忽上忽下。
 */
public final class AdSwitch extends SpriteContainer {
    @Override
    public final Sprite[] onCreateChild() {
        BarChild[] bars = new BarChild[5];
        for (int i = 0; i < bars.length; i++) {
            BarChild bar = bars[i] = new BarChild();
            // The delays are 600, 700, 800, 900 and 1000 ms for bars 0 to 4.
            bar.startDelay = 600 + 100 * i;
        }
        return bars;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        bounds = clipSquare(bounds);
        // For a 100 px square with five bars, the slot is 20 and the bar width is 3*20/5 = 12, so
        // bar i starts at left + 20i + 4.
        int panelModulus = bounds.width() / getChildCount();
        int panelWidth = 3 * (bounds.width() / 5) / 5;
        for (int i = 0; i < getChildCount(); i++) {
            Sprite bar = getChildAt(i);
            int x = bounds.left + panelModulus * i + panelModulus / 5;
            bar.setDrawBounds(x, bounds.top, x + panelWidth, bounds.bottom);
        }
    }

    public final class BarChild extends ChildSprite {
        {
            // Starts at the resting scale, matching the animation's first and last keyframes.
            scaleY = 0.4f;
        }

        @Override
        public final ValueAnimator onCreateAnimation() {
            float[] fractions = new float[]{0f, 0.2f, 0.4f, 1f};
            AnimatorBuilder builder = new AnimatorBuilder(this);
            builder.addFloatTrack(fractions, Sprite.ScaleYProperty, new Float[]{0.4f, 1f, 0.4f, 0.4f});
            builder.duration = 1200L;
            builder.setFractions(fractions);
            return builder.build();
        }
    }
}
