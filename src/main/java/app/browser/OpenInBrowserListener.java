/*
 * Click handler that passes its activity to the activity class's static OooO0OO method, so that
 * method decides what a click does.
 */
package app.browser;

import android.view.View;

import com.pubmatic.sdk.common.browser.POBInternalBrowserActivity;

public final class OpenInBrowserListener implements View.OnClickListener
{
    public final POBInternalBrowserActivity activity;

    public OpenInBrowserListener(POBInternalBrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        POBInternalBrowserActivity.OooO0OO(activity);
    }
}
