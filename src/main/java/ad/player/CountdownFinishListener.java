/*
 * Passes a countdown view's finish callback to the end card it was created for: when OooO00o
 * fires, OooOO0 is called on the stored POBMraidEndCardView.
 */
package ad.player;

import com.pubmatic.sdk.video.player.POBMraidEndCardView;
import com.pubmatic.sdk.webrendering.ui.POBCountdownView;

public final class CountdownFinishListener implements POBCountdownView.OooO00o_2 {
    public final POBMraidEndCardView endCardView;

    public CountdownFinishListener(POBMraidEndCardView view) {
        this.endCardView = view;
    }

    @Override
    public final void OooO00o() {
        POBMraidEndCardView view = endCardView;
        int ignored = POBMraidEndCardView.OooOOo0;
        view.OooOO0();
    }
}
