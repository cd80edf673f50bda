/*
 * Handles an MRAID resize request for an inline ad. It reads the requested size and offsets from
 * the command's params object and checks them against the display size in dp and the close button
 * size, producing a ResizeResult in pixels. On the first valid resize, the web view is detached
 * from its parent and re-hosted, with a close button, inside a new OooOO0_2 container added to the
 * root view; later resizes only update that container's layout params. The placement state then
 * becomes 4. Problems are reported through notifyError; an AdError2 is returned only when params
 * is missing.
 */
package mraid.commands;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.OooO00o_2;

import app.ads6.AdError2;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.viewability.POBObstructionUpdateListener;
import com.melvalia.today.fun.R;
import com.pubmatic.sdk.webrendering.mraid.OooO0o_2;
import com.pubmatic.sdk.webrendering.mraid.OooOO0O_2;
import com.pubmatic.sdk.webrendering.mraid.OooOO0_2;
import com.pubmatic.sdk.webrendering.mraid.OooO_2;
import com.pubmatic.sdk.webrendering.ui.POBWebView;

import org.json.JSONObject;

public final class ResizeCommand implements MraidCommand {

    @Nullable
    @Override
    public AdError2 execute(JSONObject params, MraidTarget target, boolean isAutomatic) {
        JSONObject jsonObject = params.optJSONObject("params");
        if (jsonObject == null) {
            return new AdError2(1009, "Invalid MRAID command for orientation event");
        }
        // Missing size or offset keys default to 0, so an absent width or height then fails the
        // 50x50 minimum check below.
        int width = jsonObject.optInt("width", 0);
        int height = jsonObject.optInt("height", 0);
        final int offsetX = jsonObject.optInt("offsetX", 0);
        final int offsetY = jsonObject.optInt("offsetY", 0);
        final boolean allowOffscreen = jsonObject.optBoolean("allowOffscreen", false);

        // The target must be an OooO_2, otherwise this cast throws ClassCastException.
        final OooO_2 m = (OooO_2) target;
        if (m.OooO0O0_4.equals("inline")) { // we can perform resize only on inline ad's

            // When isAutomatic is set, m.OooOO0o() is called before any state check, so it runs
            // even if the resize is later rejected.
            if (isAutomatic) {
                m.OooOO0o();
            }
            Context context = m.OooOOo0;
            MraidPlacement placement = m.OooO00o;
            // Resize is accepted only from placement state 1 or 4; state 4 is the one this command
            // sets at the end, so repeated resizes pass this check.
            if (placement.state == 1 || placement.state == 4) {
                int[] screenLocation = ad.util.AppUtils.getScreenLocation(placement.webView);
                int webViewLeft = screenLocation[0];
                int webViewTop = screenLocation[1];

                // store the web view size of the default state
                if (com.airbnb.lottie.o00000_2.OooO00o(m.OooO00o.state, 1)) {
                    // This runs only in state 1, so a resize from state 4 keeps the pixel size
                    // saved in m.OooOOO and m.OooOOOO by the first resize.
                    m.OooOOO = m.OooO00o.webView
                        .getWidth();
                    m.OooOOOO = m.OooO00o.webView
                        .getHeight();
                }

                //closeButton space
                int closeButtonWidth = ad.util.AppUtils
                    .pxToDp(
                        context.getResources().getDrawable(R.drawable.pob_ic_close).getIntrinsicWidth());
                int closeButtonHeight = ad.util.AppUtils
                    .pxToDp(
                        context.getResources().getDrawable(R.drawable.pob_ic_close).getIntrinsicHeight());

                // The limits are the full display size converted to dp, and the close button size
                // is converted the same way for the offscreen test.
                int maxWidth = ad.util.AppUtils
                    .pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
                int maxHeight = ad.util.AppUtils
                    .pxToDp(Resources.getSystem().getDisplayMetrics().heightPixels);
                int resizeWidth = width;
                int resizeHeight = height;
                // The requested offsets are added to the web view's current screen position.
                int left = webViewLeft + offsetX;
                int top = webViewTop + offsetY;

                ResizeResult resizeResult;
                // A request is rejected here only when both dimensions reach the maximum; a single
                // oversized dimension is left to the branches below.
                if ((width >= maxWidth) && (height >= maxHeight)) {
                    resizeResult = new ResizeResult("Size must be smaller than the max size.");
                } else if ((width < 50) || (height < 50)) {
                    // Either side under 50 fails, for example 300x40.
                    resizeResult = new ResizeResult("Size must be greater than the 50x50 size.");
                } else if (allowOffscreen) {
                    // With allowOffscreen the size and position are used unchanged, but the
                    // request fails unless the right edge lies between closeButtonWidth and
                    // maxWidth and the top lies between 0 and maxHeight minus closeButtonHeight.
                    if (left + width < closeButtonWidth || left + width > maxWidth || top < 0
                        || top > maxHeight - closeButtonHeight) {
                        resizeResult = new ResizeResult(
                            "Not able to show Close Button! No Space for close Button.");
                    } else {
                        // ResizeResult takes height before width, hence this argument order; each
                        // dp value is converted back to pixels.
                        resizeResult = new ResizeResult(ad.util.AppUtils.dpToPx(left),
                            ad.util.AppUtils.dpToPx(top), ad.util.AppUtils.dpToPx(resizeHeight),
                            ad.util.AppUtils.dpToPx(resizeWidth));
                    }
                } else {
                    // Final position for webview
                    if (resizeWidth > maxWidth) {
                        // Without allowOffscreen each dimension is clamped to the display size
                        // before the position is adjusted.
                        resizeWidth = maxWidth;
                    }
                    if (resizeHeight > maxHeight) {
                        resizeHeight = maxHeight;
                    }
                    if (left < 0) {
                        // Subtracting left from itself sets a negative left to 0, pinning the
                        // frame to the left screen edge.
                        left -= left;
                    } else if (left + resizeWidth > maxWidth) {
                        // Example: maxWidth 400, left 350 and resizeWidth 100 give rightOffset 50
                        // and left 300, so the right edge lands exactly on 400; the compound
                        // assignment narrows the double back to int.
                        double rightOffset = left + resizeWidth - maxWidth;
                        left -= rightOffset;
                    }
                    if (top < 0) {
                        // The vertical position is pinned the same way, against 0 and maxHeight.
                        top -= top;
                    } else if (top + resizeHeight > maxHeight) {
                        double bottomOffset = top + resizeHeight - maxHeight;
                        top -= bottomOffset;
                    }
                    resizeResult = new ResizeResult(ad.util.AppUtils.dpToPx(left),
                        ad.util.AppUtils.dpToPx(top), ad.util.AppUtils.dpToPx(resizeHeight),
                        ad.util.AppUtils.dpToPx(resizeWidth));
                }
                if (resizeResult.valid) {
                    // From here width, height, left and top hold pixel values taken from the
                    // result.
                    width = resizeResult.width;
                    height = resizeResult.height;
                    left = resizeResult.left;
                    top = resizeResult.top;
                    // A null m.OooO marks the first resize; the container stored in it is reused
                    // by later resizes.
                    if (null == m.OooO) {
                        //put close button for resized view

                        ViewGroup viewParent = (ViewGroup)
                            m.OooO00o.webView
                                .getParent();
                        // The original parent is stored in m.OooO0oo before the web view is taken
                        // out of it.
                        m.OooO0oo = viewParent;
                        if (viewParent != null) {
                            // The web view must leave its parent before the addView below, since
                            // an Android view can have only one parent.
                            viewParent.removeView(m.OooO00o.webView); // remove webview
                            m.OooO = new com.pubmatic.sdk.webrendering.mraid.OooOO0_2(
                                m.OooOOo0);
                            ImageButton closeButton = m.OooO
                                .OooO00o;
                            ViewGroup rootView = (ViewGroup) m.OooO0oo
                                .getRootView();
                            OooOO0_2 resizeView = m.OooO;
                            POBWebView webView = m.OooO00o.webView;
                            com.pubmatic.sdk.webrendering.mraid.OooO0o_2 resizeViewListener =
                                new com.pubmatic.sdk.webrendering.mraid.OooO0o_2(
                                    m);
                            // The container is given the web view, its context, the root view and
                            // an OooO0o_2 listener built from m.
                            resizeView.OooOO0O = webView;
                            resizeView.OooOO0 = webView.getContext();
                            resizeView.OooO = rootView;
                            resizeView.OooOO0o = resizeViewListener;

                            //initialize close button
                            resizeView.OooO00o =
                                ad.ui.UiUtil.createCloseButton(
                                    resizeView.getContext(), R.id.pob_mraid_resize_close_button,
                                    R.drawable.pob_ic_resize_close);
                            // The close button is aligned to the right edge of the inner
                            // RelativeLayout.
                            RelativeLayout.LayoutParams closeParams = android.support.v4.media.OooOO0_2.OooO00o(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_RIGHT);
                            resizeView.OooO00o.setOnClickListener(
                                new OooOO0O_2(
                                    resizeView, webView));
                            //attach webview and close button to resize view
                            resizeView.OooOOO = new RelativeLayout(
                                resizeView.OooOO0);
                            // webViewLayout places and sizes the inner layout at the resized pixel
                            // bounds inside the container, while the web view fills that inner
                            // layout.
                            RelativeLayout.LayoutParams webViewLayout = new RelativeLayout.LayoutParams(
                                width, height);
                            webViewLayout.setMargins(left, top, Integer.MIN_VALUE,
                                Integer.MIN_VALUE);
                            RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            resizeView.OooOOO.addView(webView, webViewParams);
                            resizeView.OooOOO.addView(
                                resizeView.OooO00o,
                                closeParams);
                            resizeView.addView(resizeView.OooOOO, webViewLayout);
                            final POBWebView attachedWebView = resizeView.OooOO0O;
                            if (null != attachedWebView) {
                                attachedWebView.setWebViewBackPress(
                                    resizeView.OooOOO0);
                            }

                            // set touch listener
                            resizeView.setOnTouchListener(resizeView);
                            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            // The container is inserted at index 0 of the root view so it fills
                            // it, and is brought to the front just below.
                            if (null != resizeView.OooO) {
                                resizeView.OooO.addView(resizeView, 0, rootParams);
                            }

                            // store device orientation and bring the resize view to front
                            resizeView.OooOOOO = ad.util.AppUtils
                                .getOrientation(resizeView.OooOO0);
                            if (null != m.OooO.OooO) {
                                m.OooO.OooO
                                    .bringChildToFront(m.OooO);
                                m.OooO.OooO.requestFocus();
                            }
                            // The container's OooO0O0 field is registered as a global layout
                            // listener once the container is attached.
                            m.OooO.getViewTreeObserver()
                                .addOnGlobalLayoutListener(
                                    m.OooO.OooO0O0);

                            // The close button is registered as a friendly obstruction only when
                            // m.OooO0o0 is set and the button is non-null.
                            if(m.OooO0o0 != null && closeButton != null){
                                m.OooO0o0.addFriendlyObstructions(
                                        closeButton,
                                        POBObstructionUpdateListener.POBFriendlyObstructionPurpose.CLOSE_AD);
                            }
                        } else {
                            // With no parent nothing is moved and m.OooO stays null, so the next
                            // resize takes this path again; the state update below still runs.
                            POBLog.error("POBMraidController", "Unable to resize as web view parent view is null");
                        }
                    } else {
                        // Setting new position of webview
                        if (m.OooO.OooOOO != null) {
                            // Later resizes only replace the inner layout's params on the existing
                            // container, using the same margins as on first attach.
                            RelativeLayout.LayoutParams webViewLayout =
                                new RelativeLayout.LayoutParams(width, height);
                            webViewLayout.setMargins(left, top, Integer.MIN_VALUE,
                                Integer.MIN_VALUE);
                            m.OooO.updateViewLayout(m.OooO.OooOOO, webViewLayout);
                        }
                    }
                    // m.OooOOO() runs only on the change from state 1; from state 4 the state is
                    // simply set to 4 again.
                    if (m.OooO00o.state == 1) {
                        m.OooOOO();
                        m.OooO00o
                            .state = 4;
                    } else {
                        m.OooO00o
                            .state = 4;
                    }
                    // After m.OooO0o0 is called with the placement and false, the placement is
                    // stored in m.OooO0OO, where SetOrientationPropertiesCommand reads its state.
                    m.OooO0o0(m.OooO00o,
                        false);
                    m.OooO0OO = m.OooO00o;
                } else {
                    // Validation failures are reported through the placement under the name
                    // resize, and the command still returns null.
                    placement.notifyError(resizeResult.message,
                        "resize");
                    return null;
                }
            } else {
                // Any state other than 1 or 4 is logged and reported as an error without changing
                // the views.
                POBLog.debug("POBMraidController", "Ad is already open in " +
                        OooO00o_2.OooO00o(m.OooO00o.state) + " state!");
                m.OooO00o
                    .notifyError("Ad is already open in " +
                        OooO00o_2.OooO00o(m.OooO00o.state) + " state!",
                        "resize");
            }
            // This registration also runs for rejected states, as long as a container with a close
            // button remains from an earlier resize.
            if(m.OooO0o0 != null && m.OooO != null && m.OooO.OooO00o != null){
                m.OooO0o0.addFriendlyObstructions(
                        m.OooO.OooO00o,
                        POBObstructionUpdateListener.POBFriendlyObstructionPurpose.CLOSE_AD);
            }
        } else {
            // Any placement type other than inline is rejected here.
            POBLog.error("POBMraidController", "Can't resize Interstitial ad.");
            m.OooO00o
                .notifyError("Can't perform resize on Interstitial ad.",
                    "resize");
        }
        return null;
    }

    @Override
    public boolean isAsync() {
        // Reports this command as asynchronous, unlike SetOrientationPropertiesCommand, which
        // returns false.
        return true;
    }

    @Override
    public String getName() {
        return "resize";
    }
}
