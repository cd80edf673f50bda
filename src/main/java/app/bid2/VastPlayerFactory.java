/*
 * Builds the two kinds of ad renderer: createWebAd wraps a POBWebView in an MraidRenderer and
 * attaches a timeout, click URL and HTML measurement provider, while createVastAd turns the
 * descriptor's extension JSON into an AdConfig2, builds a POBVastPlayer through
 * createBaseVastPlayer, and wraps it with a ViewVisibilityTracker in a VastRenderer. In
 * createVastAd the placement string "interstitial" marks the outstream path, which drives
 * skipability, end-card size, full-screen choices and where the timeout is applied. Both methods
 * work from the application context, and both take measurement providers from
 * PubMaticInstanceProvider's session tracker.
 */
package app.bid2;

import android.content.Context;
import android.content.MutableContextWrapper;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.viewability.POBHTMLMeasurementProvider;
import com.pubmatic.sdk.video.player.POBVastPlayer;
import com.pubmatic.sdk.webrendering.ui.POBWebView;

import java.util.Objects;

import app.ads6.AdSize2;
import app.ads6.PubMaticInstanceProvider;

import ad.model.AdDescriptor;

import ad.util.AppUtils;

import app.ads7.RenderController;

import ad.config.AdConfig2;

import vast.renderer.RendererContract;
import vast.renderer.VastRenderer;

import mraid.viewability.ViewVisibilityTracker;

import mraid.commands.MraidRenderer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Factory class to create web and VAST renderer objects.
 */
public final class VastPlayerFactory
{
    /**
     * Creates WEB ad
     *
     * @param context      context used to obtain the application context.
     * @param adType       ad type passed to the renderer.
     * @param timeoutms    timeout set on the renderer's web view controller.
     * @param interstitial value passed to the renderer.
     */
    public static RenderController createWebAd(Context context, String adType, int timeoutms, int interstitial)
    {
        // The web view and renderer are built from the application context, so they keep no
        // reference to the caller's context.
        context = context.getApplicationContext();
        final POBWebView webView = POBWebView.OooO00o(context);
        MraidRenderer adRenderer;

        // When web view creation returns null, the method returns null instead of throwing, so
        // callers must check the result.
        if (null != webView)
        {
            adRenderer = new MraidRenderer(context, adType, webView , interstitial);
        } else
        {
            adRenderer = null;
        }
        if (adRenderer != null)
        {
            adRenderer.webViewController.timeoutMs = timeoutms;

            // Throws NullPointerException when no session tracker is available, before any further
            // setup of the renderer.
            Objects.requireNonNull(PubMaticInstanceProvider.getSessionTracker());
            adRenderer.clickUrl = "https://ow.pubmatic.com/openrtb/2.5";

            final POBHTMLMeasurementProvider openmeasurement = PubMaticInstanceProvider.getSessionTracker().createHtmlMeasurementProvider();
            // If the tracker supplies no HTML provider, the renderer's measurementProvider is left
            // unset.
            if (null != openmeasurement)
            {
                adRenderer.measurementProvider = openmeasurement;
            }
        }
        return adRenderer;
    }

    /**
     * Creates a VAST renderer for the given ad descriptor and placement.
     *
     * @param context      context used to obtain the application context.
     * @param descriptor   ad descriptor holding the bid extension and size.
     * @param placement    placement type.
     * @param timeout      timeout set on interstitial renderers.
     * @param interstitial whether the ad is shown fullscreen.
     */
    @NonNull
    public static RendererContract createVastAd(@NonNull final Context context, @NonNull final AdDescriptor descriptor, @NonNull String placement, int timeout,
                                         boolean interstitial)
    {

        // Only the exact string "interstitial" counts as outstream; any other value, including a
        // different case, takes the in-stream path.
        final boolean isOutstream = "interstitial".equals(placement);
        // Config builder
        final JSONObject extension = descriptor.getExtension();
        // This default config from a zero-duration builder is what the player gets unless the
        // extension carries a non-empty ext.video object.
        AdConfig2.Builder builder = new AdConfig2.Builder(0,0);
        AdConfig2 tAdConfig = new AdConfig2(builder, isOutstream);
        if (null != extension)
        {
            JSONObject impExt = extension.optJSONObject("ext");
            if (null != impExt && impExt.length() > 0)
            {
                JSONObject videoObj = impExt.optJSONObject("video");
                if (null != videoObj && videoObj.length() > 0)
                {
                    POBLog.info("ConfigBuilder", "Video config: " + videoObj);
                    // A fresh builder replaces the default here; a missing minduration or
                    // maxduration gives 0 through optInt.
                    builder = new AdConfig2.Builder(videoObj.optInt("minduration"), videoObj.optInt("maxduration"));

                    // The values stand as read: skip, defaulting to 1, goes into mode, and
                    // skipmin, defaulting to 0, goes into bitrate.
                    builder.mode = videoObj.optInt("skip", 1);
                    builder.bitrate = videoObj.optInt("skipmin");
                    builder.fullscreen = interstitial;
                    // The -9999 default marks a missing key, so any skipafter present turns
                    // fullscreen off, even for interstitials.
                    if (-9999 != videoObj.optInt("skipafter", -9999))
                    {
                        builder.fullscreen = false;
                    }
                    // Example: an interstitial without skipafter keeps fullscreen true with
                    // timeoutSeconds 0; a non-interstitial with skipafter 3 gets fullscreen false
                    // and timeoutSeconds 3.
                    builder.timeoutSeconds = videoObj.optInt("skipafter", interstitial ? 0 : 7);
                    // autoPlay starts as the opposite of interstitial, and only the first
                    // playbackmethod entry can override it.
                    builder.autoPlay = !interstitial;

                    final JSONArray playbackArr = videoObj.optJSONArray("playbackmethod");
                    if (null != playbackArr && playbackArr.length() > 0)
                    {
                        try
                        {
                            int playback_method = (Integer) playbackArr.get(0);
                            // For the "interstitial" placement, values 1 and 2 set autoplay off
                            // and on; other placements check 5 and 6 instead, and any other value
                            // leaves the default.
                            if ("interstitial".equals(placement))
                            {
                                if (1 == playback_method)
                                {
                                    builder.autoPlay = false;
                                }
                                if (2 == playback_method)
                                {
                                    builder.autoPlay = true;
                                }
                            } else
                            {
                                if (5 == playback_method)
                                {
                                    builder.autoPlay = false;
                                }
                                if (6 == playback_method)
                                {
                                    builder.autoPlay = true;
                                }
                            }
                        } catch (JSONException ex)
                        {
                            // A JSONException from reading the first entry is logged and leaves
                            // autoPlay as it was.
                            POBLog.warn("ConfigBuilder", "Failed to parse playbackmethod, %s", ex.toString());
                        }
                    }


                    final JSONObject vastConfigObj = videoObj.optJSONObject("clientconfig");
                    if (null != vastConfigObj && vastConfigObj.length() > 0)
                    {

                        // enablehardwarebackbutton, defaulting to false, is stored into the
                        // builder's muted field.
                        builder.muted = vastConfigObj.optBoolean("enablehardwarebackbutton", false);
                        JSONObject timeouts = vastConfigObj.optJSONObject("timeouts");
                        if (null != timeouts)
                        {
                            int wrapperTagTimeout = timeouts.optInt("wrapperTagURI");
                            // The timeouts can only raise the builder's values: with delayMillis
                            // at 10 and wrapperTagURI at 4, delayMillis stays 10, and a missing
                            // key reads as 0.
                            if (wrapperTagTimeout > builder.delayMillis)
                            {
                                builder.delayMillis = wrapperTagTimeout;
                            }
                            int mediaFileTimeout = timeouts.optInt("mediaFileURI");
                            if (mediaFileTimeout > builder.maxDurationMillis)
                            {
                                builder.maxDurationMillis = mediaFileTimeout;
                            }
                        }

                        JSONObject comapanionConfigObj = vastConfigObj.optJSONObject("companion");
                        if (null != comapanionConfigObj)
                        {
                            // A companion object without skipafter gives 5 seconds.
                            builder.skipAfterSeconds = comapanionConfigObj.optInt("skipafter", 5);
                        }
                    }

                    // The config is rebuilt only on this path, so the builder changes above reach
                    // the player only here.
                    tAdConfig = new AdConfig2(builder, isOutstream);
                } else
                {
                    POBLog.warn("ConfigBuilder", "Null/empty video response parameter.");
                }
            } else
            {
                POBLog.warn("ConfigBuilder", "Null/empty extension response parameter.");
            }
        }

        POBVastPlayer basePlayer;
        VastRenderer vastPlayer;
        AdSize2 endcardSize;

        basePlayer = createBaseVastPlayer(context, tAdConfig, placement);
        // The end card is shown on skip only when the placement is outstream and the interstitial
        // flag is false.
        boolean isShowEndCardOnSkip = !interstitial && isOutstream;
        basePlayer.setShowEndCardOnSkip(isShowEndCardOnSkip);

        boolean isFSCEnabled = false;
        final JSONObject adJsonObj = descriptor.getExtension();
        if (null != adJsonObj)
        {
            // fsc counts as enabled only when ext exists and its fsc value is exactly 1.
            isFSCEnabled = null != adJsonObj.optJSONObject("ext") && adJsonObj.optJSONObject("ext").optInt("fsc") == 1;
        }

        // Example: outstream with fsc 1 gives FSC on and the learn-more button off; outstream
        // without fsc gives FSC off and the button on; any other placement gives both on.
        basePlayer.setFSCEnabled(!isOutstream || isFSCEnabled);

        final boolean feedbackButtonTrapEnabled = !isOutstream || !isFSCEnabled;
        basePlayer.setEnableLearnMoreButton(feedbackButtonTrapEnabled);

        ViewVisibilityTracker tracker = new ViewVisibilityTracker(basePlayer);

        vastPlayer = new VastRenderer(basePlayer, tracker, placement);
        vastPlayer.measurementProvider = PubMaticInstanceProvider.getSessionTracker().createVideoMeasurementProvider();

        // The timeout argument is applied only to outstream renderers, which also size the end
        // card from AppUtils.getDeviceType(context) and set finished to true.
        if (isOutstream)
        {
            endcardSize = AppUtils.getDeviceType(context);
            vastPlayer.timeoutMs = timeout;
            vastPlayer.finished = true;
        } else
        {
            // In-stream renderers take the end-card size from the descriptor and count as visible
            // at 50 percent, with layout changes observed.
            endcardSize = new AdSize2(descriptor.getWidth(), descriptor.getHeight());
            tracker.visibilityThreshold = 50.0f;
            tracker.observeLayoutChanges = true;
        }

        basePlayer.setEndCardSize(endcardSize);

        return vastPlayer;
    }

    private static POBVastPlayer createBaseVastPlayer(@NonNull final Context context,
                                                      @NonNull final AdConfig2 adConfig,
                                                      @NonNull String placement)
    {
        // MutableContextWrapper lets the player's base context be replaced later while it starts
        // on the application context.
        Context context1 = new MutableContextWrapper(context.getApplicationContext());
        POBVastPlayer baseVastPlayer = new POBVastPlayer(context1,  adConfig);
        baseVastPlayer.setPlacementType(placement);
        baseVastPlayer.setDeviceInfo(PubMaticInstanceProvider.getDeviceInfo(context.getApplicationContext()));
        // Wrapper resolution is capped at 3 levels, and the player is set to linear ads only.
        baseVastPlayer.setMaxWrapperThreshold(3);
        baseVastPlayer.setLinearity(POBVastPlayer.Linearity.LINEAR);

        final boolean isOutstream = "interstitial".equals(placement);
        // Skipping is enabled only for the "interstitial" placement, matching the outstream test
        // in createVastAd.
        baseVastPlayer.setSkipabilityEnabled(isOutstream);
        return baseVastPlayer;
    }

}
