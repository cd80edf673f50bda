package app.core3;

import android.text.TextUtils;

import app.helper.PreferenceStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvalia.today.fun.repository.beans.ResponseAdRules;

import java.util.List;

/**
 * Ad-rule checks the statistics module asks the app (StatisticsApi.isLocked).
 */
public final class AdRulesUtils {
    /** The server's ad rules as RemoteDataSyncer.fetchAdRules stored them last, as JSON. */
    public static final String KEY_AD_RULES = "key_ad_rules";

    /**
     * Whether the platform of this name is free to show: no server ad rule names it with an
     * unlockTimeMillis still ahead. Without stored rules every platform is free.
     */
    public static boolean isPlatformUnlocked(String platformName) {
        String json = PreferenceStore.getInstance().getString(KEY_AD_RULES, "");
        if (TextUtils.isEmpty(json)) {
            return true;
        }
        List<ResponseAdRules> rules = new Gson().fromJson(json, new TypeToken<List<ResponseAdRules>>() { }.getType());
        for (ResponseAdRules rule : rules) {
            if (rule.adPlatform != null && rule.adPlatform.equals(platformName) && rule.unlockTimeMillis > System.currentTimeMillis()) {
                return false;
            }
        }
        return true;
    }
}
