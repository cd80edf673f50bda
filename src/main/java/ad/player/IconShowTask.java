/*
 * Places a configured icon on a POBVastPlayer when run, but only while the player's Oooo000 field
 * is non-null. It first schedules an IconRemoveTask for the configured display time. It then
 * converts the icon's dp size to pixels, offsets the icon with resource margins and adds it to the
 * player. Any tracking URLs from the config are handed to the player's OooOO0O.
 */
package ad.player;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import com.melvalia.today.fun.R;
import com.pubmatic.sdk.video.player.POBIconView;
import com.pubmatic.sdk.video.player.POBVastPlayer;

import java.util.ArrayList;

import ad.icon.IconConfig;

import ad.util.AppUtils;

public final class IconShowTask implements Runnable {
    public final POBVastPlayer player;
    public final POBIconView iconView;
    public final IconConfig iconConfig;

    public IconShowTask(POBVastPlayer player, POBIconView iconView, IconConfig iconConfig) {
        this.player = player;
        this.iconView = iconView;
        this.iconConfig = iconConfig;
    }

    @Override
    public final void run() {
        POBVastPlayer vastPlayer = player;
        if (vastPlayer.Oooo000 != null) {
            POBIconView icon = iconView;
            IconConfig config = iconConfig;
            //end 显示时间
            long delayMillis = config.delaySeconds * 1000L;
            if (delayMillis > 0L) {
                new Handler().postDelayed(new IconRemoveTask(vastPlayer, icon), delayMillis);
            }
            Context context = vastPlayer.getContext();
            int width = config.width;
            int height = config.height;
            int leftMargin = context
                    .getResources()
                    .getDimensionPixelOffset(R.dimen.pob_mute_button_left_margin);
            int bottomMargin = context
                    .getResources()
                    .getDimensionPixelOffset(R.dimen.pob_mute_button_bottom_margin);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(AppUtils.dpToPx(width), AppUtils.dpToPx(height));
            params.leftMargin = leftMargin;
            // No gravity is set, so the FrameLayout places the icon at its top-left, shifted right
            // and down by these two margins.
            params.topMargin = bottomMargin;
            vastPlayer.addView(icon, params);
            ArrayList trackingUrls = config.trackingUrls;
            if (trackingUrls != null) {
                vastPlayer.OooOO0O(trackingUrls);
            }
        }
    }
}
