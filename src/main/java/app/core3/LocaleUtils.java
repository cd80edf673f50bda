package app.core3;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Puts a locale on a context's resources, so the strings it loads next are in that language.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /**
     * Sets the locale on the context's resources; with setDefault it also becomes the process's
     * default locale.
     */
    public static void setAppLocale(Context context, Locale locale, boolean setDefault) {
        if (context == null) {
            return;
        }
        if (setDefault) {
            Locale.setDefault(locale);
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
