/*
 * Tracks activities through the application's lifecycle callbacks: an activity joins activities
 * when created and leaves when destroyed, and joins resumedActivities when resumed and leaves when
 * paused. Every change, the cleanup and the copy handed to readers lock the same class object, so
 * callbacks and other threads see each list in one consistent state.
 */
package app.core3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's created activities and the resumed ones, from the activity lifecycle (App
 * registers it).
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    public static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public final List<Activity> activities = new ArrayList<>();
    public final List<Activity> resumedActivities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public static List<Activity> getResumedActivities() {
        synchronized (ActivityStackManager.class) {
            // Returns a copy, so a caller can iterate it while activities resume or pause without
            // the list changing under it.
            return new ArrayList<>(INSTANCE.resumedActivities);
        }
    }

    /** Drops the activities that are finishing, so the list holds only the live ones. */
    public void ownActivities() {
        synchronized (ActivityStackManager.class) {
            // Both tests are used because an activity can be finishing or destroyed before
            // onActivityDestroyed has removed it.
            activities.removeIf(activity -> activity.isFinishing() || activity.isDestroyed());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (ActivityStackManager.class) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (ActivityStackManager.class) {
            resumedActivities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (ActivityStackManager.class) {
            // Each resume adds one entry and each pause removes one, so a resumed-then-paused
            // activity leaves no entry behind.
            resumedActivities.remove(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (ActivityStackManager.class) {
            activities.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
