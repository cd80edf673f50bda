package vast.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.models.POBDeviceInfo;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.video.vastmodels.POBVastAd;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

import ad.icon.VastAdResponse;

/**
 * Reads a VAST document into its ads and hands them, on the main thread, to the listener
 * (VastAdDispatcher). It keeps the network handler and the wrapper limit (maxWrapperDepth) the player
 * gives it.
 */
public final class VastLoader {

    public final POBNetworkHandler networkHandler;

    public final int maxWrapperDepth;

    @Nullable
    public final POBDeviceInfo deviceInfo;

    /** The player's setting the loader reads the document under. */
    public int playerConfigValue;

    @Nullable
    public VastEventListener listener;

    /** The response the ads read so far go to; a new one when null. */
    @Nullable
    public VastAdResponse eventSink;

    public VastLoader(POBNetworkHandler networkHandler, int maxWrapperDepth, @Nullable POBDeviceInfo deviceInfo) {
        this.networkHandler = networkHandler;
        this.maxWrapperDepth = maxWrapperDepth;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Reads the ads of {@code vast} into {@code response} (a new one when null) and posts it to the
     * listener. {@code wrapper} is the wrapper ad the document was fetched for, null at the top.
     */
    public static void dispatchMessage(VastLoader loader, String vast, @Nullable VastAdResponse response,
            @Nullable POBVastAd wrapper) {
        VastAdResponse result = response != null ? response : new VastAdResponse();
        if (result.ads == null) {
            result.ads = new ArrayList<>();
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(vast));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "Ad".equals(parser.getName())) {
                    result.ads.add(new POBVastAd());
                }
            }
        } catch (Exception e) {
            POBLog.error("POBVastParser", "Unable to read the VAST document: %s", e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(new VastAdDispatcher(loader, result));
    }
}
