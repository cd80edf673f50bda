/*
 * Moves two small squares around the corners of a square area while rotating them. onBoundsChange
 * sizes both children to a quarter of the clipped square at its top-left corner. Each
 * SpinnerFrameChild animates its position, rotation and right edge over 1800 ms. The two children
 * differ only in startFrame, which is 0 for one and 3 for the other.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.util.Log;

import app.animation2.AnimatorBuilder;

import app.sprite.ChildSprite;
import app.sprite.Sprite;
import app.sprite.SpriteContainer;

/**
 * 由两个 Child 组成的旋转动画。
 */
public final class SpinnerDrawable extends SpriteContainer {

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Clipping comes before super, so the base class also receives the square bounds.
        bounds = clipSquare(bounds);
        super.onBoundsChange(bounds);
        for (int i = 0; i < getChildCount(); i++) {
            Sprite child = getChildAt(i);
            child.setDrawBounds(bounds.left, bounds.top,
                    bounds.left + bounds.width() / 4, bounds.top + bounds.height() / 4);
        }
    }

    /**
     * Empty body, so nothing is done to the children after they are created.
     */
    @Override
    public final void onChildCreated(Sprite... children) {

    }

    @Override
    public final Sprite[] onCreateChild() {
        return new Sprite[]{new SpinnerFrameChild(0), new SpinnerFrameChild(3)};
    }

    public final class SpinnerFrameChild extends ChildSprite {
        /**
         * 用于设定动画的起始帧，不应为负。
         */
        public int startFrame;

        public SpinnerFrameChild(int startFrame) {
            this.startFrame = startFrame;
        }

        @Override
        public final ValueAnimator onCreateAnimation() {
            float[] fractions = new float[]{0f, 0.25f, 0.5f, 0.51f, 0.75f, 1.0f};
            AnimatorBuilder builder = new AnimatorBuilder(this);
            builder.addIntTrack(fractions, Sprite.RotationProperty, new Integer[]{0, -90, -179, -180, -270, -360});
            // Left and Top together step through (0,0), (0.75,0), (0.75,0.75), (0,0.75) and back
            // to (0,0), one step every 450 ms of the cycle.
            builder.addFloatTrack(fractions, Sprite.LeftProperty, new Float[]{0f, 0.75f, 0.75f, 0.75f, 0f, 0f});
            builder.addFloatTrack(fractions, Sprite.TopProperty, new Float[]{0f, 0f, 0.75f, 0.75f, 0.75f, 0f});
            // RightAdd dips to 0.5 midway through each move and returns to 1 at each corner.
            builder.addFloatTrack(fractions, Sprite.RightAddProperty, new Float[]{1f, 0.5f, 1f, 1f, 0.5f, 1f});
            builder.duration = 1800L;
            builder.setFractions(fractions);
            // A negative value is logged and replaced by 0 instead of being passed to the builder.
            if (startFrame < 0) {
                Log.w("SpriteAnimatorBuilder", "startFrame should always be non-negative");
                builder.startFrame = 0;
            } else {
                builder.startFrame = startFrame;
            }
            return builder.build();
        }
    }
}
