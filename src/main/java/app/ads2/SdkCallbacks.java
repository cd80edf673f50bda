package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.github.dranorix.route.browser.UserWebView;

/**
 * Shared callbacks of the app's web pages.
 */
public final class SdkCallbacks {
    private SdkCallbacks() {
    }

    /**
     * Shows the title of the loaded page as the title of the screen hosting it.
     */
    public static final UserWebView.OnTitleListener webTitleListener = new UserWebView.OnTitleListener() {
        @Override
        public void onTitle(WebView webView, String title) {
            Context context = webView.getContext();
            if (context instanceof Activity) {
                ((Activity) context).setTitle(title);
            }
        }
    };
}
