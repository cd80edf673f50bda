package app.festival;

import android.content.Context;

import com.melvalia.today.fun.App;

/**
 * The app's environment as the festival, billing and network code sees it.
 */
public final class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.getContext();
    }

    public boolean isDebug() {
        return App.isDebugMode();
    }
}
