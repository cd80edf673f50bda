package install;

import android.content.Context;

/**
 * Whether the app was installed through an app store: the package manager keeps the package that
 * installed it; an app put on the device by other means has none.
 */
public final class InstallChecker {
    private InstallChecker() {
    }

    public static boolean isInstalled(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName()) != null;
    }
}
