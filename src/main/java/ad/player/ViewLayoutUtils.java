/*
 * Sizes an ad view to the ad's dp dimensions converted to pixels, capped by the container's
 * current size. It then centers the view and gives it a white background.
 */
package ad.player;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ad.model.AdDescriptor;

import ad.util.AppUtils;

public final class ViewLayoutUtils {
    public static void fitAdToView(@NonNull View view, @NonNull View view2, @NonNull AdDescriptor ad) {
        int adWidth = AppUtils.dpToPx(ad.getWidth());
        int adHeight = AppUtils.dpToPx(ad.getHeight());
        // view2 must already be laid out, because before layout its width and height are 0, which
        // makes the ad 0 by 0. For example, if a 320×50 ad converts to 640×100 px inside a
        // container 600 px wide, the view becomes 600×100.
        int viewWidth = view2.getWidth();
        int viewHeight = view2.getHeight();
        int width = Math.min(adWidth, viewWidth);
        int height = Math.min(adHeight, viewHeight);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(view2.getResources().getColor(android.R.color.white));
    }
}
