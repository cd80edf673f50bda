/*
 * Builds a fresh dialog on each tap, titled with the app name, its message formatted from the
 * about_version string and DeviceInfo.getVersionName for this activity; the OK button only closes
 * it.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;

import com.melvalia.today.fun.MainActivity;
import com.melvalia.today.fun.R;

import app.core2.DeviceInfo;

/**
 * The drawer's about item: the app's name and version.
 */
public final class MenuAboutClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuAboutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.about_version, DeviceInfo.getVersionName(activity)))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
