/*
 * A callback object for an interstitial renderer that holds a Context and an integer index, both
 * set once.
 */
package app.bid2;

import android.content.Context;

import melvovia.interstitial.InterstitialRenderer;

public final class ContextSlot implements InterstitialRenderer.Callback
{
    public final Context context;

    public final int index;

    public ContextSlot(Context c, int i)
    {
        super();
        context = c;
        index = i;
    }
}
