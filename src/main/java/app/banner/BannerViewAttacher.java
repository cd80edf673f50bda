/*
 * Moves a view into a demand-only banner layout as its only child: old children are cleared, the
 * view is stored in the layout's OooO field and inserted at index 0 with the given params; like
 * any view change, it belongs on the UI thread.
 */
package app.banner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;

public final class BannerViewAttacher implements Runnable {
    public final ISDemandOnlyBannerLayout layout;
    public final FrameLayout.LayoutParams params;
    public final View view;

    public BannerViewAttacher(ISDemandOnlyBannerLayout layout2, View view2, FrameLayout.LayoutParams layoutParams) {
        this.layout = layout2;
        this.view = view2;
        this.params = layoutParams;
    }

    @Override
    public void run() {
        this.layout.removeAllViews();
        ViewParent parent = this.view.getParent();
        // A view can have only one parent; addView throws IllegalStateException if it is still
        // attached elsewhere.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.view);
        }
        ISDemandOnlyBannerLayout layout2 = this.layout;
        layout2.OooO = this.view;
        layout2.addView(this.view, 0, this.params);
    }
}
