/*
 * Runnable that gives POBVastPlayer.OooOO0o the first ad of a VastAdResponse, together with the
 * listener's this$0. It does nothing when the loader's listener is null or the response has no
 * ads.
 */
package vast.player;

import com.pubmatic.sdk.video.player.POBVastPlayer;
import com.pubmatic.sdk.video.vastmodels.POBVastAd;

import ad.icon.VastAdResponse;

public final class VastAdDispatcher implements Runnable {

    public final VastAdResponse response;

    public final VastLoader loader;

    public VastAdDispatcher(VastLoader loader, VastAdResponse response) {
        this.loader = loader;
        this.response = response;
    }

    @Override
    public final void run() {
        VastEventListener eventListener = this.loader.listener;
        if (eventListener != null) {
            VastAdResponse vastAdResponse = this.response;
            // The cast requires any non-null listener reaching this point to be a
            // POBVastPlayer.OooO0O0; any other type throws ClassCastException.
            POBVastPlayer.OooO0O0 playerListener = (POBVastPlayer.OooO0O0) eventListener;
            // Only the first ad of the response is handed to the player
            if (vastAdResponse.ads != null && !vastAdResponse.ads.isEmpty()) {
                POBVastPlayer.OooOO0o(playerListener.this$0, (POBVastAd) vastAdResponse.ads.get(0));
            }
        }
    }
}
