package app.core3;

import android.app.Activity;
import android.content.Intent;

import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;

/**
 * Tasks started from the app's start-up and from screens that lead there.
 */
public final class StartupTasks {
    private StartupTasks() {
    }

    /**
     * Opens the subscription screen. fromStart tells it whether it was opened at start-up; page
     * names the place it was opened from.
     */
    public static void showSubscription(Activity activity, boolean fromStart, String page) {
        Intent intent = new Intent(activity, SubscribeVideoActivity.class);
        intent.putExtra("KEY_IS_FROM_START", fromStart);
        intent.putExtra("KEY_PAGE", page);
        activity.startActivity(intent);
    }
}
