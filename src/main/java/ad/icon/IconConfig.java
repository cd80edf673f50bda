package ad.icon;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * An icon shown over the video: its size in dp, how many seconds it stays before it is removed
 * (0 keeps it), and the URLs called when it is shown.
 */
public final class IconConfig {
    public int width;
    public int height;
    public int delaySeconds;

    @Nullable
    public ArrayList<String> trackingUrls;
}
