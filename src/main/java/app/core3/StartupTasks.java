package app.core3;

import android.app.Activity;
import android.content.Intent;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.statistics.utils.UserManager;
import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;

import app.helper.PreferenceStore;
import app.service.StatUploadService;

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

    /**
     * Called once the user's install channel is known or changed (install referrer, server
     * config): the ad messages and ad rules, which the server gives by the channel a request
     * carries, are asked for again with it.
     */
    public static void refreshUserChannel() {
        RemoteDataSyncer.getInstance().fetchAdConfig(true);
        RemoteDataSyncer.getInstance().fetchAdRules();
    }

    /**
     * Keeps the first channel the user was given: later channel changes leave it as it is.
     */
    public static void saveInitialChannel() {
        PreferenceStore store = PreferenceStore.getInstance();
        if (store.getString("KEY_INITIAL_CHANNEL", "").isEmpty()) {
            store.putString("KEY_INITIAL_CHANNEL", UserManager.getInstance().getBuyUserChannel());
        }
    }

    /**
     * Starts the statistics upload service; it uploads when the last upload is 8 hours old.
     */
    public static void uploadStatsIfNeeded() {
        StatUploadService.startIfNotRunning(App.getContext());
    }
}
