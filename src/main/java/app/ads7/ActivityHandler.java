/*
 * Declares attaching an Activity and a destroy hook for implementers.
 */
package app.ads7;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityHandler {
    void attachActivity(@NonNull Activity activity);

    void onDestroy();
}
