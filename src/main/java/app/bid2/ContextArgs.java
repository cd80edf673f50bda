/*
 * Carries a context and the integer passed as slotId to a banner renderer callback.
 */
package app.bid2;

import android.content.Context;

import melvovia.banner.BannerRenderer;

public final class ContextArgs implements BannerRenderer.Callback {
    public final int slotId;
    public final Context context;
    public ContextArgs(Context ctx, int br) {
        this.context = ctx;
        this.slotId = br;
    }
}
