/*
 * Click handler that moves the activity's WebView forward in its history.
 */
package app.browser;

import android.view.View;
import android.webkit.WebView;

import com.pubmatic.sdk.common.browser.POBInternalBrowserActivity;

public final class ForwardListener implements View.OnClickListener
{
    public final POBInternalBrowserActivity activity;

    public ForwardListener(POBInternalBrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        WebView webView = activity.OooOO0O;
        // When the activity holds no WebView in that field, a click does nothing instead of
        // throwing.
        if (webView != null)
            webView.goForward();
    }
}
