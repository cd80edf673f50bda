// Stand-in for Android-SpinKit's sprite framework (com.github.ybq:Android-SpinKit, served only from JitPack; the
// app names it in package app.sprite): Sprite, a drawable with a scale, rotation and translation that its
// animation changes, drawing within its draw bounds.
package app.sprite;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;

public abstract class Sprite extends Drawable implements Animatable {

    /** Vertical scale, about the centre of the draw bounds. */
    public static final Property<Sprite, Float> ScaleYProperty = new Property<Sprite, Float>(Float.class, "scaleY") {
        @Override
        public Float get(Sprite sprite) {
            return sprite.scaleY;
        }

        @Override
        public void set(Sprite sprite, Float value) {
            sprite.scaleY = value;
        }
    };

    /** Rotation in degrees, about the centre of the draw bounds. */
    public static final Property<Sprite, Integer> RotationProperty = new Property<Sprite, Integer>(Integer.class, "rotation") {
        @Override
        public Integer get(Sprite sprite) {
            return sprite.rotation;
        }

        @Override
        public void set(Sprite sprite, Integer value) {
            sprite.rotation = value;
        }
    };

    /** Shift to the right, as a fraction of the width of the bounds. */
    public static final Property<Sprite, Float> LeftProperty = new Property<Sprite, Float>(Float.class, "left") {
        @Override
        public Float get(Sprite sprite) {
            return sprite.left;
        }

        @Override
        public void set(Sprite sprite, Float value) {
            sprite.left = value;
        }
    };

    /** Shift downwards, as a fraction of the height of the bounds. */
    public static final Property<Sprite, Float> TopProperty = new Property<Sprite, Float>(Float.class, "top") {
        @Override
        public Float get(Sprite sprite) {
            return sprite.top;
        }

        @Override
        public void set(Sprite sprite, Float value) {
            sprite.top = value;
        }
    };

    /** Right edge of the drawing, from its left edge, as a fraction of the width of the draw bounds. */
    public static final Property<Sprite, Float> RightAddProperty = new Property<Sprite, Float>(Float.class, "rightAdd") {
        @Override
        public Float get(Sprite sprite) {
            return sprite.rightAdd;
        }

        @Override
        public void set(Sprite sprite, Float value) {
            sprite.rightAdd = value;
        }
    };

    /** Milliseconds the animation waits before it first runs. */
    public int startDelay;
    public float scaleY = 1f;
    private int rotation;
    private float left;
    private float top;
    private float rightAdd = 1f;
    protected final Rect drawBounds = new Rect();

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds.set(left, top, right, bottom);
    }

    /** The largest square centred in the bounds. */
    protected Rect clipSquare(Rect bounds) {
        int size = Math.min(bounds.width(), bounds.height());
        int left = bounds.centerX() - size / 2;
        int top = bounds.centerY() - size / 2;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int save = canvas.save();
        canvas.translate(left * bounds.width(), top * bounds.height());
        canvas.rotate(rotation, drawBounds.exactCenterX(), drawBounds.exactCenterY());
        canvas.scale(rightAdd, scaleY, drawBounds.left, drawBounds.exactCenterY());
        drawSelf(canvas);
        canvas.restoreToCount(save);
    }

    protected abstract void drawSelf(Canvas canvas);

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
