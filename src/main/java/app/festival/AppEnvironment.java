package app.festival;

import android.content.Context;

import java.util.ArrayList;

import com.melvalia.today.fun.App;

/**
 * The app's environment as the festival, billing and network code sees it.
 */
public final class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    /** The network settings; rebuilt by {@link #reset()}. */
    public Config config = new Config();

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    /** Starts the network settings afresh; each new API client does this before it is built. */
    public void reset() {
        config = new Config();
    }

    public Context getContext() {
        return App.getContext();
    }

    public boolean isDebug() {
        return App.isDebugMode();
    }

    public static final class Config {
        /**
         * URL parts whose requests get the app's header (TokenInterceptor). Nothing in the app
         * adds one, so no request gets it.
         */
        private final ArrayList<String> urlPatterns = new ArrayList<>();

        public ArrayList<String> getUrlPatterns() {
            return urlPatterns;
        }
    }
}
