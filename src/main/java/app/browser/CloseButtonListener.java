/*
 * Click handler that closes the browser activity it was built with by calling finish on it.
 */
package app.browser;

import android.view.View;

import com.pubmatic.sdk.common.browser.POBInternalBrowserActivity;

public final class CloseButtonListener implements View.OnClickListener
{
    public final POBInternalBrowserActivity activity;

    public CloseButtonListener(POBInternalBrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
