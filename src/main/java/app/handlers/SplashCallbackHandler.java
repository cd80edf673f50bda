/*
 * One object serves three callbacks, and the constructor argument decides which of them may be
 * used. call() needs a SplashActivity: once its loading animation stops, it either waits before
 * moving on or shows the app-open ad. onActivityResult needs a MainActivity and reports the
 * notification permission result. onPostMessage needs a WebViewBridgeInterface and hands web
 * messages to it. A target of the wrong type makes the cast throw.
 */
package app.handlers;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultCallback;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.MainActivity;
import com.melvalia.today.fun.activity.SplashActivity;
import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import app.binding.LottieSpinnerBinding;
import app.core3.AdShowUtils;
import app.core3.AnalyticsUtils;
import app.core3.AppOpenAdHolder;
import app.statistics2.LogStatistics;

public final class SplashCallbackHandler
implements ActivityResultCallback<Boolean>,
Action0,
WebViewCompat.WebMessageListener {
    // SplashActivity, MainActivity or WebViewBridgeInterface, depending on which callback is used
    public final Object target;

    public SplashCallbackHandler(Object object) {
        this.target = object;
    }

    @Override
    public final void call() {
        SplashActivity activity = (SplashActivity) this.target;
        // Nothing happens once the splash screen is destroyed, since its binding and ad holder
        // would be touched otherwise.
        if (!activity.isDestroyed()) {
            LottieSpinnerBinding binding = activity.binding;
            binding.lottieTwo.cancelAnimation();
            if (AdShowUtils.shouldSkipOpenAd()) {
                activity.binding.lottieOne.setVisibility(View.VISIBLE);
                // When the open ad is skipped, the first animation stays visible and a task built
                // with the activity and 1 runs after 2500 ms.
                App.postDelayed(new androidx.lifecycle.OooO00o_2(activity, 1), 2500L);
            } else if (!activity.isDestroyed()) {
                activity.binding.lottieOne.setVisibility(View.GONE);
                AppOpenAdHolder openAdMeta = activity.openAdMeta;
                // The cover view is optional, and when present it is made visible before the ad is
                // shown.
                View view = openAdMeta.coverView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                // The shared open-ad counter is reset to zero just before each show.
                App.openAdCounter = 0;
                activity.openAdMeta.openUtils.show();
            }
        }
    }

    @Override
    public final void onActivityResult(Boolean result) {
        MainActivity activity = (MainActivity) this.target;
        Boolean granted = result;
        // Both outcomes report a permission event, but only a grant is also logged to analytics as
        // S_ALLOW_NOTI.
        if (granted) {
            LogStatistics.reportEventWithPair("permission", "NOTIFICATION", "grant");
            AnalyticsUtils.logEvent(activity, "S_ALLOW_NOTI");
        } else {
            LogStatistics.reportEventWithPair("permission", "NOTIFICATION", "fail");
        }
    }

    /**
     * Each argument is passed through unchanged to the bridge held as the target.
     */
    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean bl, JavaScriptReplyProxy javaScriptReplyProxy) {
        ((WebViewBridgeInterface) this.target).onHandleInvocation(webView, webMessageCompat, uri, bl, javaScriptReplyProxy);
    }
}
