/*
 * Renders an MRAID HTML creative in a POBWebView and passes its lifecycle events on to an
 * AdEventListener. The constructor sets up the WebView and links a WebViewController, an
 * MraidPlacement bridge over the same WebView and an OooO_2 controller that keeps this renderer as
 * its callback. attachSession loads either a URL directly or the markup with a MRAID_ENV script
 * placed before it. addView starts measurement, posts the inline state and impression tasks and
 * hands the view to the listener. addView reads the listener and currentAd, so setMediator and
 * attachSession must run before it for the listener to get the ad. destroy tears everything down
 * again.
 */
package mraid.commands;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.models.POBDeviceInfo;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.viewability.POBHTMLMeasurementProvider;
import com.pubmatic.sdk.common.viewability.POBObstructionUpdateListener;
import com.pubmatic.sdk.webrendering.mraid.OooO_2;
import com.pubmatic.sdk.webrendering.ui.POBWebView;

import java.util.Objects;

import ad.model.AdDescriptor;
import ad.model.AdEventListener;
import ad.util.AppUtils;
import ad.util.ClickHandler;
import app.ads6.AdError2;
import app.ads6.PubMaticInstanceProvider;
import app.ads7.AdViewCallback;
import app.ads7.RenderController;
import app.callbacks2.OmidSessionListener;
import mraid.viewability.AdController;
import mraid.viewability.BaseWebViewClient;
import mraid.viewability.DelayedCleanupRunnable;
import mraid.viewability.WebViewController;

import org.json.JSONException;
import org.json.JSONObject;

@MainThread
public final class MraidRenderer implements ObstructionListener, RenderController, AdViewCallback, POBObstructionUpdateListener {

    /**
     * Used as is for the controller and the click handler; its application context is used for
     * device info and the measurement script.
     */
    @NonNull
    public final Context context;

    /**
     * Built in the constructor with this renderer stored as its callback; destroy clears its
     * handler, references and state.
     */
    @NonNull
    public final OooO_2 mraidController;

    @NonNull
    public final WebViewController webViewController;

    /**
     * Bridge over the same WebView, shared with the controller; addView clears its pending
     * commands and PendingLoadRunnable sets its state.
     */
    @NonNull
    public final MraidPlacement mraidBridge;

    /**
     * Compared with "inline" in addView to decide on the controller call, the state update and the
     * impression; it is also passed to the controller.
     */
    @NonNull
    public final String placement;

    @NonNull
    public final POBWebView webView;
    /**
     * Passed as the second argument of loadContent on the markup path; it is read when the load
     * happens, so it stays null unless something assigns it first.
     */
    @Nullable
    public String clickUrl;
    /**
     * Set by attachSession; addView passes it to the listener and reads its duration, or uses 0
     * when it is null.
     */
    @Nullable
    public AdDescriptor currentAd;
    @Nullable
    public AdEventListener listener;
    /**
     * Created only in addView and only when a listener is set; while it is null, handleClick logs
     * a warning instead of opening the URL.
     */
    @Nullable
    public ClickHandler clickHandler;
    /**
     * Set to true by addView and reset to false by PendingLoadRunnable once it has reported the
     * state to the controller.
     */
    public boolean ready;
    /**
     * Optional; every use here checks it for null, and destroy finishes its session and clears it.
     */
    @Nullable
    public POBHTMLMeasurementProvider measurementProvider;
    /**
     * Stays non-null between addView and destroy, so repeated addView calls do not register a
     * second layout listener on the WebView.
     */
    @Nullable
    public LayoutChangeListener layoutListener;
    /**
     * Refers to the same object as mraidController.
     */
    @Nullable
    public AdController rendererController;

    @SuppressLint("SetJavaScriptEnabled")

    public MraidRenderer(@NonNull Context context, @NonNull String placement, @NonNull final POBWebView webView, int adContainerId) {
        this.context = context;
        this.placement = placement;
        this.webView = webView;
        // JavaScript must be on, because the content carries script tags such as the MRAID_ENV
        // definition and the measurement script.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        BaseWebViewClient webviewClient = new AppInfoLoader();
        webviewClient.enabled = true;
        this.webViewController = new WebViewController(webView, webviewClient);
        this.webViewController.listener = this;
        this.mraidBridge = new MraidPlacement(webView);
        this.mraidController = new OooO_2(context, mraidBridge, placement, adContainerId);
        // UnloadCommand later casts this field back to MraidRenderer to reach its listener, so it
        // has to hold this renderer.
        this.mraidController.OooO0o0 = this;
        this.mraidController.OooO0O0(webView);
        // Focus changes of the WebView are routed to FocusChangeAdapter, which holds this
        // renderer.
        webView.setOnfocusChangedListener(new FocusChangeAdapter(this));
        this.rendererController = mraidController;
    }

    @Override
    public final void attachSession(@NonNull AdDescriptor adDescriptor) {
        this.currentAd = adDescriptor;

        // Gives the controller the bridge and the ad's interstitial flag before any content is
        // loaded, on both paths below.
        mraidController.OooO0o(mraidBridge, false, adDescriptor.isInterstitial());

        String htmlWeb = adDescriptor.getContent();
        boolean dismissAfterClick = adDescriptor.isInterstitial();
        if (dismissAfterClick && !AppUtils.isNullOrEmpty(htmlWeb)
                && htmlWeb.toLowerCase().startsWith("http")) {
            webViewController.loadContent(null, htmlWeb, dismissAfterClick);
            return;
        }
        Context context1 = context.getApplicationContext();

        POBDeviceInfo deviceInfo = PubMaticInstanceProvider.getDeviceInfo(context1);
        String appId = PubMaticInstanceProvider.getAppInfo(context1).OooO0O0;
        String appIfa = deviceInfo.OooO0Oo;
        Boolean isLimitAdTrackingEnabled = deviceInfo.OooO0o0;
        // The network monitor is made here when it does not exist yet.
        Objects.requireNonNull(PubMaticInstanceProvider.getNetworkMonitor(context1));

        // appId, ifa and limitAdTracking are added only when they are non-null, so missing values
        // are left out of the object rather than written as null.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("version", "3.0");
            jsonObject.put("sdk", "PubMatic_MelvoVia_SDK");
            jsonObject.put("sdkVersion", "2.8.0");
            if (appId != null) {
                jsonObject.put("appId", appId);
            }
            if (appIfa != null) {
                jsonObject.put("ifa", appIfa);
            }
            if (isLimitAdTrackingEnabled != null) {
                jsonObject.put("limitAdTracking", isLimitAdTrackingEnabled);
            }
        } catch (JSONException e) {
            // If a put fails, the object keeps whatever was added before it, and loading still
            // goes ahead with that partial environment.
            POBLog.error("PMMRAIDUtil", "JSON Exception, not able to generate MRAID environment.");
        }

        // Gives "<script> window.MRAID_ENV = {"version":"3.0",...}</script>" followed by the
        // creative markup, so the environment is defined before the creative's own scripts run.
        String content = new StringBuilder("<script> window.MRAID_ENV = ").append(jsonObject.toString()).append("</script>").append(adDescriptor.getContent()).toString();
        // With a measurement provider, loading waits for its script callback and puts the received
        // script before everything else; clickUrl is read when the callback fires. Without a
        // provider, the content loads at once.
        if (this.measurementProvider != null) {
            measurementProvider.omidJsServiceScript(context.getApplicationContext(), new OmidSessionListener.ScriptCallback() {
                @Override
                public final void onScriptLoaded(@NonNull String scriptCallback) {
                    webViewController.loadContent("<script>" + scriptCallback + "</script>" + content, clickUrl, dismissAfterClick);
                }
            });
        } else {
            this.webViewController.loadContent(content, this.clickUrl, dismissAfterClick);
        }
    }

    /**
     * Does nothing; content is loaded in attachSession.
     */
    @Override
    public final void load() {

    }

    @Override
    public final void addView(@NonNull View adView) {
        // Only inline placements call the controller's OooO00o, and they do it before the bridge's
        // pending commands are cleared.
        if (this.placement.equals("inline")) {
            this.mraidController.OooO00o();
        }
        mraidBridge.pendingCommands.clear();
        ready = true;

        // PendingLoadRunnable runs after this method returns, from the view's message queue, and
        // reads the ready flag set just above.
        if (this.placement.equals("inline")) {
            webView.post(new PendingLoadRunnable(this));
        }
        // The layout listener is added only when none exists, so a second addView keeps the
        // existing listener instead of stacking another.
        if (layoutListener == null) {
            this.layoutListener = new LayoutChangeListener(this);
            webView.addOnLayoutChangeListener(layoutListener);
        } else {
            POBLog.debug("PMMraidRenderer", "layoutChangeListener null");
        }
        // Starts the measurement session on the WebView and reports LOADED. Inline ads also post
        // an impression 1000 ms later, which ImpressionRunnable skips if destroy has cleared the
        // provider by then.
        if (null != measurementProvider) {
            measurementProvider.startAdSession(webView);
            measurementProvider.signalAdEvent(POBHTMLMeasurementProvider.POBHTMLAdEventType.LOADED);
            if (this.placement.equals("inline")) {
                if (measurementProvider != null) {
                    // Report the impression after a short delay
                    webView.postDelayed(new ImpressionRunnable(this), 1000);
                }
            }
        }
        // The listener receives the view and the current ad, then a progress value equal to the
        // ad's duration, or 0 when there is no ad.
        if (listener != null) {
            clickHandler = new ClickHandler(context, new OpenUrlErrorListener(this));
            this.listener.onAdViewReady(adView, currentAd);
            int duration = 0;
            if (currentAd != null) {
                duration = currentAd.getDuration();
            }
            this.listener.onVideoProgress(duration);
        }
    }

    /**
     * Opens a non-empty URL through the click handler and otherwise logs a warning. In both cases
     * the listener, if set, then gets onAdClosed.
     */
    public final void handleClick(@Nullable String clickUrl) {
        if (clickHandler != null && !AppUtils.isNullOrEmpty(clickUrl)) {
            clickHandler.open(clickUrl);
        } else {
            POBLog.warn("PMMraidRenderer", "Click url is missing.");
        }

        if (listener != null) {
            listener.onAdClosed();
        }
    }


    /**
     * Releases the WebView controller at once and posts DelayedCleanupRunnable 1000 ms later on
     * its WebView. Then it resets the MRAID controller, detaches the listeners and ends
     * measurement.
     */
    @Override
    public final void destroy() {
        webViewController.release();
        DelayedCleanupRunnable cleanupRunnable = new DelayedCleanupRunnable(webViewController);
        webViewController.webView.postDelayed(cleanupRunnable, 1000);

        mraidController.OooOOOO();
        mraidController.OooOOOo();
        POBNetworkHandler handler = mraidController.OooOOo;
        // The handler is given the controller's tag and then dropped, so it is not reached again
        // after destroy.
        if (handler != null) {
            handler.OooO0oo("POBMraidController");
            mraidController.OooOOo = null;
        }
        mraidController.OooOOoo = null;
        mraidController.OooOO0();
        POBNetworkHandler handler1 = mraidController.OooOOo;
        if (handler1 != null) {
            handler1.OooO0oo("POBMraidController");
            mraidController.OooOOo = null;
        }
        mraidController.OooOOoo = null;
        // Sends the video player activity's finish action through the controller's OooOOo0, so any
        // receiver registered for that action can react.
        Intent intent = new Intent();
        intent.setAction("com.pubmatic.sdk.webrendering.mraid.POBVideoPlayerActivity.finish");
        mraidController.OooOOo0.sendBroadcast(intent);
        mraidController.OooOO0O = false;
        // OooO0oo runs only while the controller's OooO00o is in state 3, which MraidWebViewClient
        // sets when a page finishes.
        if (mraidController.OooO00o.state == 3) {
            mraidController.OooO0oo();
        }
        mraidController.OooOo00 = null;
        mraidController.OooOO0o = null;

        // Clearing layoutListener lets a later addView register a new one. Dropping the provider
        // makes pending impressions and obstruction updates no-ops.
        webView.removeOnLayoutChangeListener(layoutListener);
        webView.setOnfocusChangedListener(null);
        layoutListener = null;
        if (measurementProvider != null) {
            measurementProvider.finishAdSession();
            measurementProvider = null;
        }

    }

    /**
     * May be null; every listener call in this renderer checks for null first, so events are
     * dropped when none is set.
     */
    @Override
    public final void setMediator(@Nullable AdEventListener listener) {
        this.listener = listener;
    }


    @Override
    public final void reportError(@NonNull AdError2 error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }

    /**
     * Treats the string as a click URL and passes it to handleClick, so this call also ends with
     * onAdClosed.
     */
    @Override
    public final void renderHtml(@Nullable String htmlContent) {
        handleClick(htmlContent);
    }

    /**
     * Obstruction updates reach the measurement provider only while it exists; after destroy they
     * are ignored.
     */
    @Override
    public final void addFriendlyObstructions(@NonNull View view, @NonNull POBFriendlyObstructionPurpose purpose) {
        if (null != measurementProvider) {
            measurementProvider.addFriendlyObstructions(view, purpose);
        }
    }

    @Override
    public final void removeFriendlyObstructions(@Nullable View view) {
        if (null != measurementProvider) {
            measurementProvider.removeFriendlyObstructions(view);
        }
    }
}
