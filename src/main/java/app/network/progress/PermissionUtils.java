/*
 * Reports whether the app currently holds the given permission by comparing ContextCompat's check
 * result with PERMISSION_GRANTED.
 */
package app.network.progress;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

}
