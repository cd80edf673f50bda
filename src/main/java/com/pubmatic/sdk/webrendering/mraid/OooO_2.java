package com.pubmatic.sdk.webrendering.mraid;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.webrendering.ui.POBWebView;

import java.util.HashMap;
import java.util.Iterator;

import ad.util.AppUtils;
import mraid.commands.MraidPlacement;
import mraid.commands.MraidRenderer;
import mraid.commands.MraidTarget;
import mraid.commands.ObstructionListener;
import mraid.commands.ResponseCallback;
import mraid.commands.ScrollListener;
import mraid.viewability.AdController;

/**
 * The MRAID controller of one rendered ad: the target the MRAID commands act on. It keeps the ad's
 * bridge (OooO00o, the one the ad was loaded in, and OooO0OO, the one in use), the placement type
 * (OooO0O0_4, "inline" or "interstitial"), the resize container (OooO) and the parent the web view
 * left for it (OooO0oo) with the web view's size before (OooOOO, OooOOOO), and the orientation
 * properties the creative set (OooOO0o).
 */
public final class OooO_2 implements MraidTarget, AdController {

    public MraidPlacement OooO00o;

    public MraidPlacement OooO0OO;

    public final String OooO0O0_4;

    /** The renderer the controller reports to; set by the renderer. */
    public ObstructionListener OooO0o0;

    public final Context OooOOo0;

    public final int adContainerId;

    /** Width and height of the web view in its default state, in pixels. */
    public int OooOOO;
    public int OooOOOO;

    /** The resize container, while the ad is resized. */
    public OooOO0_2 OooO;

    /** The parent the web view left for the resize container. */
    public ViewGroup OooO0oo;

    /** forceOrientation and allowOrientationChange as the creative set them. */
    public HashMap<String, String> OooOO0o = new HashMap<>();

    public POBNetworkHandler OooOOo;

    public ResponseCallback OooOOoo;

    /** Whether the ad was viewable when the bridge was last told. */
    public boolean OooOO0O;

    /** Whether the next page finish tells the creative the bridge is ready. */
    public boolean OooOOO0;

    public ScrollListener OooOo00;

    public OooO_2(Context context, MraidPlacement bridge, String placement, int adContainerId) {
        this.OooOOo0 = context;
        this.OooO00o = bridge;
        this.OooO0OO = bridge;
        this.OooO0O0_4 = placement;
        this.adContainerId = adContainerId;
    }

    /**
     * Follows the web view's scrolling, so the creative learns its new position.
     */
    public void OooO0O0(POBWebView webView) {
        OooOo00 = new ScrollListener(this);
        webView.getViewTreeObserver().addOnScrollChangedListener(OooOo00);
    }

    /**
     * A new creative is loaded in {@code bridge}: it is the bridge in use, in the loading state.
     */
    public void OooO0o(MraidPlacement bridge, boolean twoPart, boolean isInterstitial) {
        OooO00o = bridge;
        OooO0OO = bridge;
        bridge.state = 0;
        OooOOO0 = twoPart;
    }

    /**
     * Tells the creative in {@code bridge} its state, viewability, position and size, and, when
     * {@code fireReady}, that the bridge is ready.
     */
    public void OooO0o0(MraidPlacement bridge, boolean fireReady) {
        POBWebView webView = bridge.webView;
        int[] location = AppUtils.getScreenLocation(webView);
        OooOO0O = webView.isShown();
        bridge.updateProperties(OooOO0O, AppUtils.pxToDp(location[0]), AppUtils.pxToDp(location[1]),
                AppUtils.pxToDp(webView.getWidth()), AppUtils.pxToDp(webView.getHeight()), fireReady);
    }

    /**
     * The web view scrolled: the creative learns its new position.
     */
    public void OooO0oO(boolean changed) {
        if (changed && OooO0OO != null) {
            OooO0o0(OooO0OO, false);
        }
    }

    /**
     * Applies the orientation properties the creative set to the activity showing the ad.
     */
    public void OooOO0o() {
        if (OooOO0o == null || OooO0OO == null || !(OooO0OO.webView.getContext() instanceof MutableContextWrapper)) {
            return;
        }
        Context context = ((MutableContextWrapper) OooO0OO.webView.getContext()).getBaseContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (Boolean.parseBoolean(OooOO0o.get("allowOrientationChange"))) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else if ("landscape".equals(OooOO0o.get("forceOrientation"))) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ("portrait".equals(OooOO0o.get("forceOrientation"))) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * The ad leaves its default state: the renderer's listener learns it expanded.
     */
    public void OooOOO() {
        if (OooO0o0 instanceof MraidRenderer && ((MraidRenderer) OooO0o0).listener != null) {
            ((MraidRenderer) OooO0o0).listener.onAdExpanded();
        }
    }

    /**
     * Closes the ad: a resized or expanded ad goes back to its default state; an interstitial tells the
     * renderer's listener it closed.
     */
    public void OooO00o() {
        if (OooO00o.state == 4) {
            OooOO0();
        } else if (OooO0OO.state == 3) {
            OooO0oo();
        }
        if (OooO0O0_4.equals("interstitial") && OooO0o0 instanceof MraidRenderer
                && ((MraidRenderer) OooO0o0).listener != null) {
            ((MraidRenderer) OooO0o0).listener.onAdClosed();
        }
    }

    /**
     * Closes the resize container: the web view goes back to its parent at its default size and the ad
     * to its default state.
     */
    public void OooOO0() {
        OooOO0_2 resizeView = OooO;
        if (resizeView == null) {
            return;
        }
        OooO = null;
        resizeView.OooOO0o = null;
        if (resizeView.OooO00o != null && OooO0o0 != null) {
            OooO0o0.removeFriendlyObstructions(resizeView.OooO00o);
        }
        resizeView.OooO00o();
        POBWebView webView = OooO00o.webView;
        if (resizeView.OooOOO != null) {
            resizeView.OooOOO.removeView(webView);
        }
        if (OooO0oo != null) {
            OooO0oo.addView(webView, new RelativeLayout.LayoutParams(OooOOO, OooOOOO));
            OooO0oo = null;
        }
        OooO00o.state = 1;
        OooO0OO = OooO00o;
        OooO0o0(OooO00o, false);
    }

    /**
     * Collapses an expanded ad back to its default state.
     */
    public void OooO0oo() {
        OooO00o.state = 1;
        OooO0OO = OooO00o;
        OooO0o0(OooO00o, false);
    }

    /**
     * Stops following the web view's scrolling.
     */
    public void OooOOOO() {
        if (OooOo00 != null) {
            OooO00o.webView.getViewTreeObserver().removeOnScrollChangedListener(OooOo00);
        }
    }

    /**
     * Drops the listeners this controller handed the video player activity.
     */
    public void OooOOOo() {
        if (POBVideoPlayerActivity.OooO0O0 == null) {
            return;
        }
        Iterator<Object> iterator = POBVideoPlayerActivity.OooO0O0.iterator();
        while (iterator.hasNext()) {
            Object listener = iterator.next();
            if (listener instanceof OooO0O0_2 && ((OooO0O0_2) listener).controller == this) {
                iterator.remove();
            }
        }
    }
}
