package app.festival;

import android.content.Context;

import com.melvalia.today.fun.App;

import app.billing4.SubscriptionManager;


import java.util.ArrayList;

/**
 * The app's environment as the festival, billing and network code sees it.
 */
public final class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    /**
     * Settings of the app's network clients; never null.
     */
    public Config config = new Config();

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.getContext();
    }

    public boolean isDebug() {
        return App.isDebugMode();
    }

    /**
     * A new subscription manager for a screen that sells the festival and web-page subscriptions.
     */
    public PlatformHandle createPlatformHandle() {
        return new SubscriptionManager();
    }

    /**
     * Puts the network settings back to their defaults; done whenever a client is built.
     */
    public void reset() {
        config = new Config();
    }

    /**
     * What the web pages are told about the user.
     */
    public BrowserConfig buildBrowserConfig() {
        return new BrowserConfig(App.isPremium());
    }

    public static final class Config {
        /**
         * Parts of request URLs that get the app's auth header; none are configured.
         */
        private final ArrayList<String> urlPatterns = new ArrayList<>();

        public ArrayList<String> getUrlPatterns() {
            return urlPatterns;
        }
    }

    public static final class BrowserConfig {
        /**
         * True for a user who has bought the subscription.
         */
        private final boolean isBuyUser;

        public BrowserConfig(boolean isBuyUser) {
            this.isBuyUser = isBuyUser;
        }

        public boolean isBuyUser() {
            return isBuyUser;
        }
    }
}
