// Stand-in for com.ironsource.mediationsdk.l (ironSource SDK internal, obfuscated member OooO00o =
// put an adaptive banner's view into its layout): the view is added in front, sized to its content.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class l {
    public static void OooO00o(IronSourceBannerLayout banner, View view, Context context, ISBannerSize size) {
        banner.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
