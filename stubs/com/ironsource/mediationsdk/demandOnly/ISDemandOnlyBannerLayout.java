// Stand-in for com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout (ironSource SDK): a
// banner container; its obfuscated field OooO holds the banner's view.
package com.ironsource.mediationsdk.demandOnly;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ISDemandOnlyBannerLayout extends FrameLayout {
    public View OooO;

    public ISDemandOnlyBannerLayout(Context context) {
        super(context);
    }
}
