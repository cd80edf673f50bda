package com.melvalia.today.fun.statistics.utils;

import app.helper.PreferenceStore;
import app.strings2.LegacyStringDecoder;

/**
 * Whether the user came through a bought (paid) install channel, and the name of that channel, as
 * the install referrer left them.
 */
public final class UserManager {
    /** The key VendingInstallReferrerReceiver writes a paid install's flag under. */
    private static final String KEY_IS_BUY_USER = LegacyStringDecoder.decode(-32148608329745L);
    private static final String KEY_BUY_USER_CHANNEL = "KEY_BUY_USER_CHANNEL";

    public static final UserManager instance = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * True for a user from a bought channel; such users get the "b" ad pages, others the "n" ones.
     */
    public boolean isProUser() {
        return PreferenceStore.getInstance().getBoolean(KEY_IS_BUY_USER, false);
    }

    public void setIsBuyUser(boolean isBuyUser) {
        PreferenceStore.getInstance().putBoolean(KEY_IS_BUY_USER, isBuyUser);
    }

    public String getBuyUserChannel() {
        return PreferenceStore.getInstance().getString(KEY_BUY_USER_CHANNEL, "");
    }

    public void saveBuyUserChannel(String channel) {
        PreferenceStore.getInstance().putString(KEY_BUY_USER_CHANNEL, channel);
    }

    /**
     * The user type reported with statistics events: the install channel of the user.
     */
    public String getUserType() {
        return getBuyUserChannel();
    }
}
