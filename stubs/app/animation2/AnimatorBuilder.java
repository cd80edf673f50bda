// Stand-in for Android-SpinKit's sprite framework (com.github.ybq:Android-SpinKit, served only from JitPack; the
// app names it in package app.animation2): AnimatorBuilder, which builds a sprite's repeating animation from
// keyframe tracks over its properties.
package app.animation2;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;

import java.util.ArrayList;
import java.util.List;

import app.sprite.Sprite;

public final class AnimatorBuilder {

    private final Sprite sprite;
    private final List<PropertyValuesHolder> tracks = new ArrayList<>();
    private float[] fractions;
    /** Length of one cycle in milliseconds. */
    public long duration;
    /** Index into the fractions at which the animation starts. */
    public int startFrame;

    public AnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    public void addFloatTrack(float[] fractions, Property<Sprite, Float> property, Float[] values) {
        Keyframe[] keyframes = new Keyframe[values.length];
        for (int i = 0; i < values.length; i++) {
            keyframes[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        tracks.add(PropertyValuesHolder.ofKeyframe(property, keyframes));
    }

    public void addIntTrack(float[] fractions, Property<Sprite, Integer> property, Integer[] values) {
        Keyframe[] keyframes = new Keyframe[values.length];
        for (int i = 0; i < values.length; i++) {
            keyframes[i] = Keyframe.ofInt(fractions[i], values[i]);
        }
        tracks.add(PropertyValuesHolder.ofKeyframe(property, keyframes));
    }

    /** The frames startFrame counts in. */
    public void setFractions(float[] fractions) {
        this.fractions = fractions;
    }

    public ValueAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite, tracks.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(sprite.startDelay);
        animator.addUpdateListener(animation -> sprite.invalidateSelf());
        // Frame 0 is where the animation starts anyway; a seek would also skip the start delay.
        if (startFrame > 0) {
            animator.setCurrentFraction(fractions[startFrame]);
        }
        return animator;
    }
}
