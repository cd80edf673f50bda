/*
 * Moves an interstitial's ad view between the current Activity and the application context.
 * attachActivity points a web view or a VAST player at the activity. onDestroy points the view
 * back at the renderer's application context and then reports a close. Views of any other type are
 * left untouched, though the close is still reported.
 */
package melvovia.interstitial;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.video.player.POBVastPlayer;
import com.pubmatic.sdk.webrendering.ui.POBWebView;

import app.ads7.ActivityHandler;

public final class ViewContextUpdater implements ActivityHandler {
    public final InterstitialRenderer renderer;

    public final View view;

    public ViewContextUpdater(InterstitialRenderer renderer, View view) {
        this.renderer = renderer;
        this.view = view;
    }

    @Override
    public final void attachActivity(@NonNull Activity currentActivity) {
        if (this.view instanceof POBWebView) {
            ((POBWebView) this.view).setBaseContext(currentActivity);
        } else if (this.view instanceof POBVastPlayer) {
            ((POBVastPlayer) this.view).setBaseContext(currentActivity);
        }
    }

    @Override
    public final void onDestroy() {
        if (this.view instanceof POBWebView) {
            ((POBWebView) this.view).setBaseContext(this.renderer.context.getApplicationContext());
        } else if (this.view instanceof POBVastPlayer) {
            ((POBVastPlayer) this.view).setBaseContext(this.renderer.context.getApplicationContext());
        }
        // This lowers the renderer's showDepth. When the depth reaches zero and a listener is set,
        // the full screen is closed and the owner's listener is notified.
        this.renderer.onAdClosed();
    }
}
