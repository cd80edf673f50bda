/*
 * Click handler that reloads the page in the activity's WebView.
 */
package app.browser;

import android.view.View;
import android.webkit.WebView;

import com.pubmatic.sdk.common.browser.POBInternalBrowserActivity;

public final class ReloadListener implements View.OnClickListener
{
    public final POBInternalBrowserActivity activity;

    public ReloadListener(POBInternalBrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // A null WebView field makes the click a no-op rather than a NullPointerException.
        WebView webView = activity.OooOO0O;
        if (webView != null)
            webView.reload();
    }
}
