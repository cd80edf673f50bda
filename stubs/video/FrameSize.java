// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served; the app names its class in package
// video): the size of a video's frames: width, height, rotation in degrees and pixel width/height ratio, and the
// Bundle keys of the four.
package video;

import com.google.android.exoplayer2.OooOO0O_2;

public final class FrameSize implements OooOO0O_2 {
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_ROTATION = "rotation";
    public static final String KEY_PIXEL_RATIO = "pixel_ratio";

    public final int width;
    public final int height;
    public final int rotation;
    public final float pixelRatio;

    public FrameSize(int width, int height, int rotation, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.pixelRatio = pixelRatio;
    }
}
