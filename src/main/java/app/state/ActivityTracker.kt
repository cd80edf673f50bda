/*
 * Lifecycle callbacks that AppController holds as a single instance. Only resume and pause do any
 * work, and only when a session exists and, cast to FeatureGate, reports its feature enabled. The
 * other callbacks are empty.
 */
package app.state

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.state.FeatureGate
import com.ironsource.sdk.controller.ControllerActivity

// Lifecycle tracker for controller activity

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        val session = AppController.instance.session
        // The null check runs first, so a missing session skips the cast. A session that does not
        // implement FeatureGate throws ClassCastException here.
        if (session != null && (session as FeatureGate).isFeatureEnabled()) {
            val appController = AppController.instance
            // Both the controllerOpen flag and a ControllerActivity instance are required.
            if (appController.controllerOpen && activity is ControllerActivity) {
                // controller activity is back on top
            }
        }
    }
    override fun onActivityPaused(activity: Activity) {
        val session = AppController.instance.session
        if (session != null && (session as FeatureGate).isFeatureEnabled()) {
            val appController = AppController.instance
        }
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
