/*
 * Ties a rewarded controller to the activity that hosts its view. Attaching stores the activity on
 * the controller and gives a VAST player that activity as its base context. Destroying reports a
 * close and moves the player back to the application context.
 */
package ads.rewarded.skip;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.video.player.POBVastPlayer;

import app.ads7.ActivityHandler;

public final class ActivityViewBinder implements ActivityHandler {

    public ActivityViewBinder(RewardedSkipController controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public final void attachActivity(@NonNull Activity activity) {
        // release() on the controller later sets this field back to null.
        controller.activity = activity;
        View view = this.view;
        if (view instanceof POBVastPlayer) {
            ((POBVastPlayer) view).setBaseContext(activity);
        }
    }

    @Override
    public final void onDestroy() {
        controller.notifyAdClosed();
        View view = this.view;
        if (view instanceof POBVastPlayer) {
            ((POBVastPlayer) view).setBaseContext(controller.context.getApplicationContext());
        }
    }

    public final RewardedSkipController controller;

    public final View view;
}
