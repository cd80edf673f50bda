/*
 * Runnable that moves an ad view into an IronSourceBannerLayout. It empties the layout, detaches
 * the view from any earlier parent and then places it according to the banner size. Exceptions are
 * caught and logged through IronLog, so they never reach the thread that runs it.
 */
package app.ads5;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.l;
import com.ironsource.mediationsdk.logger.IronLog;

public final class BannerBinder implements Runnable {

    public final IronSourceBannerLayout banner;
    public final View                   bannerView;
    public final ISBannerSize           size;
    public final Context                context;
    public final FrameLayout.LayoutParams layoutParams;

    public BannerBinder(IronSourceBannerLayout bannerContainer, View ad,
                 ISBannerSize adSize, Context context,
                 FrameLayout.LayoutParams params) {
        this.banner = bannerContainer;
        this.bannerView = ad;
        this.size = adSize;
        this.context = context;
        this.layoutParams = params;
    }

    @Override
    public final void run() {
        try {
            banner.removeAllViews();

            // Android throws IllegalStateException when a view that still has a parent is added
            // elsewhere, so the view is detached first; a parent that is not a ViewGroup is left
            // as it is.
            ViewParent bannerParent = bannerView.getParent();
            if (bannerParent instanceof ViewGroup) {
                ((ViewGroup) bannerParent).removeView(bannerView);
            }

            // With a null size the view is only taken off its old parent and never added again,
            // which leaves the banner empty.
            if (size != null) {
                if (size.isAdaptive()) {
                    l.OooO00o(banner, bannerView,
                            context, size);
                } else {
                    // Non-adaptive sizes insert the view at index 0 with the supplied
                    // layoutParams; the adaptive branch above does not use layoutParams.
                    banner.addView(bannerView, 0, layoutParams);
                }
            }
        } catch (Exception e) {
            String error = "Error while binding a banner - " + Log.getStackTraceString(e);
            IronLog.INTERNAL.error(error);
        }
    }
}
