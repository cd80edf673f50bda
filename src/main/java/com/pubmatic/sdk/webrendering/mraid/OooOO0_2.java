package com.pubmatic.sdk.webrendering.mraid;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.pubmatic.sdk.webrendering.ui.POBWebView;

/**
 * The container a resized MRAID ad is shown in, laid over the whole window: a frame (OooOOO) at the
 * requested place holding the web view and a close button (OooO00o). The close button, the back key
 * in the web view and a turn of the device close it; its listener (OooOO0o) then puts the web view
 * back.
 */
public final class OooOO0_2 extends RelativeLayout implements View.OnTouchListener {

    /** The close button. */
    public ImageButton OooO00o;

    /** The window's root view the container is added to. */
    public ViewGroup OooO;

    public Context OooOO0;

    public POBWebView OooOO0O;

    /** Told when the container closes. */
    public OooO0o_2 OooOO0o;

    /** The frame holding the web view and the close button. */
    public RelativeLayout OooOOO;

    /** The orientation the device had when the container opened. */
    public int OooOOOO;

    /** The web view's back key closes the container. */
    public final POBWebView.OooO0O0_2 OooOOO0 = new POBWebView.OooO0O0_2() {
        @Override
        public void OooO00o() {
            OooOO0_2.this.OooO00o();
        }
    };

    /** A turn of the device closes the container. */
    public final ViewTreeObserver.OnGlobalLayoutListener OooO0O0 = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (OooOO0 != null && ad.util.AppUtils.getOrientation(OooOO0) != OooOOOO) {
                OooO00o();
            }
        }
    };

    public OooOO0_2(Context context) {
        super(context);
    }

    /**
     * Closes the container: takes it out of the window and tells the listener.
     */
    public void OooO00o() {
        getViewTreeObserver().removeOnGlobalLayoutListener(OooO0O0);
        if (OooOO0O != null) {
            OooOO0O.setWebViewBackPress(null);
        }
        if (OooO != null) {
            OooO.removeView(this);
        }
        if (OooOO0o != null) {
            OooOO0o.OooO00o();
        }
    }

    /**
     * Touches outside the frame are not the ad's: they fall through to the views below.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
