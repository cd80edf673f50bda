/*
 * Builds a Bundle of string parameters and logs the named event through the FirebaseAnalytics
 * instance for the context; the methods differ only in how many key/value pairs they put.
 */
package app.core3;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends events to Firebase Analytics, with up to four key/value parameters.
 */
public final class AnalyticsUtils {

    public static void logEvent(Context context, String eventName) {
        // An empty Bundle is sent rather than none, so the event is logged with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
    }

    public static void logEventWithOneParam(Context context, String eventName, String key, String value) {
        Bundle params = new Bundle();
        params.putString(key, value);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }

    public static void logEventWithTwoParams(Context context, String eventName, String key1, String value1,
            String key2, String value2) {
        Bundle params = new Bundle();
        params.putString(key1, value1);
        // If the two keys are equal, this putString replaces the first value, and the event
        // carries one parameter for that key.
        params.putString(key2, value2);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }

    public static void logEventWithFourParams(Context context, String eventName, String key1, String value1,
            String key2, String value2, String key3, String value3, String key4, String value4) {
        Bundle params = new Bundle();
        params.putString(key1, value1);
        params.putString(key2, value2);
        params.putString(key3, value3);
        params.putString(key4, value4);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }
}
