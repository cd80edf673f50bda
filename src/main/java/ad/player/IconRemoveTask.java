/*
 * Removes one icon view from a POBVastPlayer when run, logging first. IconShowTask schedules it
 * after the icon's display time, so the icon disappears without further calls.
 */
package ad.player;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.video.player.POBIconView;
import com.pubmatic.sdk.video.player.POBVastPlayer;

public final class IconRemoveTask implements Runnable {
    public final POBVastPlayer player;
    public final POBIconView iconView;

    public IconRemoveTask(POBVastPlayer player, POBIconView iconView) {
        this.player = player;
        this.iconView = iconView;
    }

    /**
     *  Icon 消失
     */
    @Override
    public final void run() {
        POBLog.debug("POBVastPlayer", "Removing Icon from UI.");
        player.removeView(iconView);
    }
}
