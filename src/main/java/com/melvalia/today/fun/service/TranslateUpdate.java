/*
 * Turns a JSON response of key/value beans into process-wide settings, stored in static fields of
 * NetworkConfig and AppConfig and in PreferenceStore or SharedPreferencesUtil entries. A single
 * instance is made through getInstance, and its constructor at once replays the Base64 response
 * cached by SoundEffectCacheUtil through applyRemoteConfig. Every lookup key goes through
 * DateUtils.transformText before it is matched against the response map. Several values hold two
 * numbers that drive a weighted random pick, which is kept in preferences so it happens only once.
 * After the fields are set, the method posts an event, may start the MobileFuse SDK and runs
 * first-run startup tasks.
 */
package com.melvalia.today.fun.service;

import app.ads.state.NetworkConfig;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.common.core.utils.DateUtils;
import com.melvalia.today.fun.App;
import com.melvalia.today.fun.repository.beans.ResponseServerBean;
import com.melvalia.today.fun.statistics.utils.AppConfig;
import com.melvalia.today.fun.utils.SharedPreferencesUtil;
import com.melvalia.today.fun.utils.SoundEffectCacheUtil;
import com.melvalia.today.fun.statistics.utils.UserManager;
import com.melvalia.today.fun.view.RateDialogFragment;
import com.github.dranorix.events.MateEvent;
import com.google.gson.Gson;
import com.mobilefuse.sdk.MobileFuse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.helper.PreferenceStore;

import app.core3.CrashHandler;
import app.core3.StartupTasks;

import app.strings2.LegacyStringDecoder;

public class TranslateUpdate {

    /**
     * Volatile, so that in the double-checked locking of getInstance another thread never sees a
     * partly built instance.
     */
    public static volatile TranslateUpdate instance;
    public static final Object lock = new Object();
    /**
     * Context from the first getInstance call; loadCachedConfig reads the cache with it and the
     * failure path of applyRemoteConfig writes the cache with it.
     */
    public Context context;
    /**
     * Lookup names for the response map; applyRemoteConfig passes each through
     * DateUtils.transformText first, so a response key must equal the transformed form, not the
     * raw name.
     */
    public static String proUserKey = LegacyStringDecoder.decode(-80518530017297L);
    public static String fadeRatioKey = LegacyStringDecoder.decode(-80660263938065L);
    public static String rewardKey = LegacyStringDecoder.decode(-80939436812305L);
    public static String loginPathKey = LegacyStringDecoder.decode(-83202884577297L);
    public static String flagCKey = LegacyStringDecoder.decode(-83344618498065L);
    public static String retryCountKey = LegacyStringDecoder.decode(-83765525293073L);
    public static String logoutPathKey = LegacyStringDecoder.decode(-84044698167313L);
    public static String flagBKey = LegacyStringDecoder.decode(-84186432088081L);
    public static String contentTypeKey = LegacyStringDecoder.decode(-81927279290385L);
    public static String tokenPrefixKey = LegacyStringDecoder.decode(-82210747131921L);
    public static String recConfigKey = LegacyStringDecoder.decode(-82352481052689L);
    public static String proConfigKey = LegacyStringDecoder.decode(-82494214973457L);
    public static String adConfigKey = LegacyStringDecoder.decode(-82635948894225L);
    public static String clnAdCloseKey = LegacyStringDecoder.decode(-82777682814993L);
    public static String addonKey = LegacyStringDecoder.decode(-82069013211153L);
    public static String timedPromoKey = LegacyStringDecoder.decode(-81222904653841L);
    public static String promoIntervalKey = LegacyStringDecoder.decode(-81785545369617L);
    public static String flTypeRateKey = LegacyStringDecoder.decode(-84328166008849L);
    public static String headerKeyName = LegacyStringDecoder.decode(-84469899929617L);
    public static String headerValuePrefixKey = LegacyStringDecoder.decode(-84611633850385L);
    public static String discardedOptionKey = LegacyStringDecoder.decode(-84753367771153L);
    public static String cloneSizeKey = LegacyStringDecoder.decode(-84895101691921L);
    public static String cookieNameKey = LegacyStringDecoder.decode(-85732620314641L);
    public static String cookieDomainKey = LegacyStringDecoder.decode(-86011793188881L);
    public static String modeBKey = LegacyStringDecoder.decode(-86290966063121L);
    public static String cachePathKey = LegacyStringDecoder.decode(-86432699983889L);
    public static String cacheNameKey = LegacyStringDecoder.decode(-86711872858129L);
    public static String keyAlgorithmKey = LegacyStringDecoder.decode(-86991045732369L);
    public static String keyTransformKey = LegacyStringDecoder.decode(-87270218606609L);
    public static String flagDKey = LegacyStringDecoder.decode(-87549391480849L);
    public static String modeCKey = LegacyStringDecoder.decode(-87966003308561L);
    public static String modeDKey = LegacyStringDecoder.decode(-88245176182801L);
    public static String fileExtensionKey = LegacyStringDecoder.decode(-88524349057041L);
    public static String tempDirNameKey = LegacyStringDecoder.decode(-88666082977809L);
    public static String logTagKey = LegacyStringDecoder.decode(-88945255852049L);
    public static String preferenceKeyName = LegacyStringDecoder.decode(-89086989772817L);
    public static String databaseNameKey = LegacyStringDecoder.decode(-89228723693585L);
    public static String sessionKeyName = LegacyStringDecoder.decode(-89507896567825L);
    public static String timeoutLabelKey = LegacyStringDecoder.decode(-89787069442065L);
    public static String flagEKey = LegacyStringDecoder.decode(-90066242316305L);
    public static String flagFKey = LegacyStringDecoder.decode(-90207976237073L);
    public static String separatorKey = LegacyStringDecoder.decode(-90487149111313L);
    public static String modeEKey = LegacyStringDecoder.decode(-90628883032081L);
    public static String suffixLabelKey = LegacyStringDecoder.decode(-90908055906321L);

    static {
        // Decoded values that are not kept
        LegacyStringDecoder.decode(-79676716427281L);
        LegacyStringDecoder.decode(-79818450348049L);
        LegacyStringDecoder.decode(-80097623222289L);
        LegacyStringDecoder.decode(-80239357143057L);
        LegacyStringDecoder.decode(-81081170733073L);
        LegacyStringDecoder.decode(-81364638574609L);
        LegacyStringDecoder.decode(-81506372495377L);
        LegacyStringDecoder.decode(-82919416735761L);
        LegacyStringDecoder.decode(-83061150656529L);
        LegacyStringDecoder.decode(-83486352418833L);
        LegacyStringDecoder.decode(-85174274566161L);
        LegacyStringDecoder.decode(-85453447440401L);
    }

    /**
     * Replays the cached response before anyone can call applyRemoteConfig, so the static settings
     * hold the last known values from the start; the replay passes doRefresh as false.
     */
    public TranslateUpdate(Context context) {
        this.context = context;
        loadCachedConfig();
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once an instance exists, and the
     * second check inside the lock stops two threads from both building one. Only the first
     * caller's context is kept. Later contexts are ignored.
     */
    public static TranslateUpdate getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TranslateUpdate(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns defaultValue when the key is missing, its value is null or empty, or the text is not
     * a plain integer; for example "12" gives 12, but " 12" or "abc" make parseInt throw, so the
     * default is returned.
     */
    public final int getIntConfig(Map<String, String> map, String key, int defaultValue) {
        String value = getStringConfig(map, key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Parses response as a JSON array of beans and copies each known key into static settings in a
     * fixed order. Any exception that is not caught inside, such as malformed JSON or a bad
     * two-number value in the blocks that have no inner try, stops all later assignments. The
     * outer catch then writes a value to the SoundEffectCacheUtil cache, the same cache
     * loadCachedConfig replays.
     */
    public final void applyRemoteConfig(String response, boolean doRefresh) {
        if (TextUtils.isEmpty(response)) {
            return;
        }

        try {
            Gson gson = new Gson();
            List<ResponseServerBean> beans = gson.fromJson(response, new ServerBeanListToken().getType());

            // Flattens the bean list into keyName to keyValue; if two beans share a keyName, the
            // later one wins.
            Map<String, String> configMap = new HashMap<>();
            for (ResponseServerBean bean : beans) {
                configMap.put(bean.keyName, bean.keyValue);
            }

            try {
                // Reads a Base64 string stored apart from this response (the second argument is
                // the fallback) and, if it decodes to non-empty text, parses it into
                // AppConfig.senseConfig; a failure here is only logged and does not stop the rest.
                String cached = PreferenceStore.getInstance().getString(LegacyStringDecoder.decode(-72740344244241L), LegacyStringDecoder.decode(-72813358688273L));
                String decoded = new String(Base64.decode(cached.getBytes(), Base64.NO_WRAP));
                if (!TextUtils.isEmpty(decoded)) {
                    AppConfig.senseConfig = gson.fromJson(decoded, new SenseStatusMapToken().getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            getIntConfig(configMap, DateUtils.transformText(LegacyStringDecoder.decode(-72817653655569L)), 0);
            int initialMaxRetries = NetworkConfig.maxRetries;
            // The mode settings fall back to 1 when absent, while most flags below fall back to 0.
            NetworkConfig.modeB = getIntConfig(configMap, DateUtils.transformText(modeBKey), 1);
            NetworkConfig.modeA = getIntConfig(configMap, DateUtils.transformText(fadeRatioKey), 1);
            NetworkConfig.charsetName = getStringConfig(configMap, DateUtils.transformText(rewardKey));

            AppConfig.fl_type_rate = getIntConfig(configMap, DateUtils.transformText(flTypeRateKey), 5);
            NetworkConfig.logoutPath = getStringConfigOrDefault(configMap, DateUtils.transformText(logoutPathKey), LegacyStringDecoder.decode(-73096826529809L));
            // Takes 50 when the key is absent or not an integer.
            NetworkConfig.maxRetries = getIntConfig(configMap, DateUtils.transformText(cloneSizeKey), 50);
            NetworkConfig.flagD = getIntConfig(configMap, DateUtils.transformText(flagDKey), 0);
            NetworkConfig.endpointPath = getStringConfig(configMap, DateUtils.transformText(proUserKey));

            // The value holds three integers a, b and c, read only while the stored boolean is
            // still false. If a is 1, b == 1 and c are stored only for a pro user; otherwise they
            // are always stored. For example, with parts 1, 0 and 30, a pro user gets false and 30
            // and anyone else gets nothing. Fewer than three parts, or non-numeric ones, throw and
            // are caught here.
            if (!TextUtils.isEmpty(NetworkConfig.endpointPath)) {
                try {
                    String[] parts = NetworkConfig.endpointPath.split(LegacyStringDecoder.decode(-73114006398993L));
                    if (!PreferenceStore.getInstance().getBoolean(LegacyStringDecoder.decode(-73122596333585L), false)) {
                        int a = Integer.valueOf(parts[0]);
                        int b = Integer.valueOf(parts[1]);
                        int c = Integer.valueOf(parts[2]);
                        if (a == 1) {
                            if (UserManager.getInstance().isProUser()) {
                                PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-73229970515985L), b == 1);
                                PreferenceStore.getInstance().putInt(LegacyStringDecoder.decode(-73320164829201L), c);
                            }
                        } else {
                            PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-73410359142417L), b == 1);
                            PreferenceStore.getInstance().putInt(LegacyStringDecoder.decode(-73500553455633L), c);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            NetworkConfig.loginPath = getStringConfigOrDefault(configMap, DateUtils.transformText(loginPathKey), LegacyStringDecoder.decode(-73590747768849L));

            // One-time weighted pick between the two configured shares
            if (!TextUtils.isEmpty(NetworkConfig.loginPath) && !PreferenceStore.getInstance().getBoolean(LegacyStringDecoder.decode(-73612222605329L), false)) {
                PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-73685237049361L), true);
                String[] parts = NetworkConfig.loginPath.split(LegacyStringDecoder.decode(-73758251493393L));
                int first = Integer.parseInt(parts[0]);
                int total = Integer.parseInt(parts[1]) + first;
                // nextInt(total) returns 0 to total-1, so the first branch has a chance of
                // first/total. With parts 3 and 7 the total is 10, and values 0 to 2 choose the
                // first branch (a 3-in-10 chance), storing 0 and false; the other 7 values store 1
                // and true.
                if (new Random().nextInt(total) < first) {
                    SharedPreferencesUtil.get(LegacyStringDecoder.decode(-73766841427985L)).saveInt(LegacyStringDecoder.decode(-73844150839313L), 0);
                    PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-73960114956305L), false);
                } else {
                    SharedPreferencesUtil.get(LegacyStringDecoder.decode(-74015949531153L)).saveInt(LegacyStringDecoder.decode(-74093258942481L), 1);
                    PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-74209223059473L), true);
                }
            }

            // Only applied when the stored timestamp is less than ten seconds old
            long lastSentTime = PreferenceStore.getInstance().getLong(LegacyStringDecoder.decode(-74265057634321L), 0L);
            // Splits the reward setting into up to four trimmed integers. Each part has its own
            // try, so a bad or missing part skips only its own write.
            if (System.currentTimeMillis() - lastSentTime < TimeUnit.SECONDS.toMillis(10) && !TextUtils.isEmpty(NetworkConfig.charsetName)) {
                String[] parts = NetworkConfig.charsetName.split(LegacyStringDecoder.decode(-74411086522385L));
                try {
                    int first = Integer.parseInt(parts[0].trim());
                    int second = Integer.parseInt(parts[1].trim());
                    if (first == 1) {
                        // Stores a deadline that many minutes ahead; with a second part of 30 it
                        // is now plus 1,800,000 ms.
                        PreferenceStore.getInstance().putLong(LegacyStringDecoder.decode(-74419676456977L), System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(second));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    int third = Integer.parseInt(parts[2].trim());
                    PreferenceStore.getInstance().putInt(LegacyStringDecoder.decode(-74505575802897L), third);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    int fourth = Integer.parseInt(parts[3].trim());
                    PreferenceStore.getInstance().putInt(LegacyStringDecoder.decode(-74582885214225L), fourth);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            NetworkConfig.flagB = getIntConfig(configMap, DateUtils.transformText(flagBKey), 0);
            // Falls back to NetworkConfig.primaryHost, so an absent key keeps the built-in host
            // rather than a decoded constant.
            NetworkConfig.defaultHost = getStringConfigOrDefault(configMap, DateUtils.transformText(timedPromoKey), NetworkConfig.primaryHost);
            NetworkConfig.userAgent = getStringConfigOrDefault(configMap, DateUtils.transformText(LegacyStringDecoder.decode(-74655899658257L)), LegacyStringDecoder.decode(-74797633579025L));
            NetworkConfig.flagA = getIntConfig(configMap, DateUtils.transformText(promoIntervalKey), 0);
            NetworkConfig.contentType = getStringConfig(configMap, DateUtils.transformText(contentTypeKey));
            NetworkConfig.tokenPrefix = getStringConfig(configMap, DateUtils.transformText(tokenPrefixKey));
            getStringConfigOrDefault(configMap, DateUtils.transformText(discardedOptionKey), LegacyStringDecoder.decode(-74823403382801L));
            int updatedMaxRetries = NetworkConfig.maxRetries;
            NetworkConfig.headerKey = getStringConfig(configMap, DateUtils.transformText(headerKeyName));
            NetworkConfig.headerValuePrefix = getStringConfig(configMap, DateUtils.transformText(headerValuePrefixKey));

            AppConfig.rec_config = getStringConfig(configMap, DateUtils.transformText(recConfigKey));
            AppConfig.fl_rate = getIntConfig(configMap, DateUtils.transformText(proConfigKey), 0);
            AppConfig.cln_size = getIntConfig(configMap, DateUtils.transformText(adConfigKey), 0);
            AppConfig.cln_ad_close = getIntConfig(configMap, DateUtils.transformText(clnAdCloseKey), 0);

            NetworkConfig.acceptHeader = getStringConfig(configMap, DateUtils.transformText(LegacyStringDecoder.decode(-74866353055761L)));
            // The accept value is written to PreferenceStore as well as to the static field.
            PreferenceStore.getInstance().putString(LegacyStringDecoder.decode(-75008086976529L), NetworkConfig.acceptHeader);
            NetworkConfig.flagC = getIntConfig(configMap, DateUtils.transformText(flagCKey), 0);
            NetworkConfig.tokenSuffix = getStringConfig(configMap, DateUtils.transformText(LegacyStringDecoder.decode(-75068216518673L)));
            NetworkConfig.retryCount = getIntConfig(configMap, DateUtils.transformText(retryCountKey), 0);
            NetworkConfig.cookieName = getStringConfigOrDefault(configMap, DateUtils.transformText(cookieNameKey), LegacyStringDecoder.decode(-75347389392913L));
            NetworkConfig.cookieDomain = getStringConfigOrDefault(configMap, DateUtils.transformText(cookieDomainKey), LegacyStringDecoder.decode(-75424698804241L));
            NetworkConfig.cachePath = getStringConfigOrDefault(configMap, DateUtils.transformText(cachePathKey), LegacyStringDecoder.decode(-75502008215569L));
            NetworkConfig.cacheName = getStringConfigOrDefault(configMap, DateUtils.transformText(cacheNameKey), LegacyStringDecoder.decode(-75510598150161L));
            NetworkConfig.modeC = getIntConfig(configMap, DateUtils.transformText(modeCKey), 1);
            NetworkConfig.modeD = getIntConfig(configMap, DateUtils.transformText(modeDKey), 1);
            NetworkConfig.fileExtension = getStringConfigOrDefault(configMap, DateUtils.transformText(fileExtensionKey), LegacyStringDecoder.decode(-75527778019345L));
            NetworkConfig.tempDirName = getStringConfigOrDefault(configMap, DateUtils.transformText(tempDirNameKey), LegacyStringDecoder.decode(-75665216972817L));
            NetworkConfig.logTag = getStringConfigOrDefault(configMap, DateUtils.transformText(logTagKey), LegacyStringDecoder.decode(-75794065991697L));
            NetworkConfig.preferenceKey = getStringConfig(configMap, DateUtils.transformText(preferenceKeyName));
            NetworkConfig.sessionKey = getStringConfigOrDefault(configMap, DateUtils.transformText(sessionKeyName), LegacyStringDecoder.decode(-75867080435729L));
            NetworkConfig.timeoutLabel = getStringConfigOrDefault(configMap, DateUtils.transformText(timeoutLabelKey), LegacyStringDecoder.decode(-75931504945169L));
            NetworkConfig.flagE = getIntConfig(configMap, DateUtils.transformText(flagEKey), 0);
            NetworkConfig.flagF = getIntConfig(configMap, DateUtils.transformText(flagFKey), 0);
            NetworkConfig.separator = getStringConfigOrDefault(configMap, DateUtils.transformText(separatorKey), LegacyStringDecoder.decode(-75948684814353L));
            NetworkConfig.modeE = getIntConfig(configMap, DateUtils.transformText(modeEKey), 1);
            NetworkConfig.suffixLabel = getStringConfigOrDefault(configMap, DateUtils.transformText(suffixLabelKey), LegacyStringDecoder.decode(-75965864683537L));

            // Same weighted pick as above, but inside a try and with the done-flag written only
            // after a successful pick, so a malformed value is logged and the pick is tried again
            // on the next call.
            if (!TextUtils.isEmpty(NetworkConfig.suffixLabel) && !PreferenceStore.getInstance().getBoolean(LegacyStringDecoder.decode(-75983044552721L), false)) {
                try {
                    String[] parts = NetworkConfig.suffixLabel.split(LegacyStringDecoder.decode(-76129073440785L));
                    int first = Integer.parseInt(parts[0]);
                    int total = Integer.parseInt(parts[1]) + first;
                    if (new Random().nextInt(total) < first) {
                        PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-76137663375377L), false);
                    } else {
                        PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-76257922459665L), true);
                    }
                    PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-76378181543953L), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            NetworkConfig.databaseName = getStringConfigOrDefault(configMap, DateUtils.transformText(databaseNameKey), LegacyStringDecoder.decode(-76524210432017L));
            // Uses an int with -1 meaning not yet chosen instead of a done-flag; the pick stores 0
            // or 1, so it runs once. It has no inner try, so a bad value goes to the outer catch.
            if (!TextUtils.isEmpty(NetworkConfig.databaseName) && PreferenceStore.getInstance().getInt(LegacyStringDecoder.decode(-76541390301201L), -1) == -1) {
                String[] parts = NetworkConfig.databaseName.split(LegacyStringDecoder.decode(-76687419189265L));
                int first = Integer.parseInt(parts[0]);
                int total = Integer.parseInt(parts[1]) + first;
                if (new Random().nextInt(total) < first) {
                    PreferenceStore.getInstance().putInt(LegacyStringDecoder.decode(-76696009123857L), 0);
                } else {
                    PreferenceStore.getInstance().putInt(LegacyStringDecoder.decode(-76842038011921L), 1);
                }
            }

            NetworkConfig.keyAlgorithm = getStringConfigOrDefault(configMap, DateUtils.transformText(keyAlgorithmKey), LegacyStringDecoder.decode(-76988066899985L));
            // Weighted pick that also stores 0 or 1 through SharedPreferencesUtil, with the
            // done-flag set only after the pick succeeds.
            if (!TextUtils.isEmpty(NetworkConfig.keyAlgorithm) && !PreferenceStore.getInstance().getBoolean(LegacyStringDecoder.decode(-77005246769169L), false)) {
                try {
                    String[] parts = NetworkConfig.keyAlgorithm.split(LegacyStringDecoder.decode(-77232880035857L));
                    int first = Integer.parseInt(parts[0]);
                    int total = Integer.parseInt(parts[1]) + first;
                    if (new Random().nextInt(total) < first) {
                        SharedPreferencesUtil.get(LegacyStringDecoder.decode(-77241469970449L)).saveInt(LegacyStringDecoder.decode(-77318779381777L), 0);
                        PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-77404678727697L), false);
                    } else {
                        SharedPreferencesUtil.get(LegacyStringDecoder.decode(-77602247223313L)).saveInt(LegacyStringDecoder.decode(-77679556634641L), 1);
                        PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-77765455980561L), true);
                    }
                    PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-77963024476177L), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            NetworkConfig.keyTransform = getStringConfigOrDefault(configMap, DateUtils.transformText(keyTransformKey), LegacyStringDecoder.decode(-78190657742865L));
            // Same pattern as the pick just above, with its own separate keys and done-flag.
            if (!TextUtils.isEmpty(NetworkConfig.keyTransform) && !PreferenceStore.getInstance().getBoolean(LegacyStringDecoder.decode(-78207837612049L), false)) {
                try {
                    String[] parts = NetworkConfig.keyTransform.split(LegacyStringDecoder.decode(-78435470878737L));
                    int first = Integer.parseInt(parts[0]);
                    int total = Integer.parseInt(parts[1]) + first;
                    if (new Random().nextInt(total) < first) {
                        SharedPreferencesUtil.get(LegacyStringDecoder.decode(-78444060813329L)).saveInt(LegacyStringDecoder.decode(-78521370224657L), 0);
                        PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-78607269570577L), false);
                    } else {
                        SharedPreferencesUtil.get(LegacyStringDecoder.decode(-78804838066193L)).saveInt(LegacyStringDecoder.decode(-78882147477521L), 1);
                        PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-78968046823441L), true);
                    }
                    PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-79165615319057L), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Skipped when loadCachedConfig replays the cache, so the channel tasks run only for
            // callers that pass true.
            if (doRefresh) {
                StartupTasks.refreshUserChannel();
                StartupTasks.saveInitialChannel();
            }

            // Needs at least two numeric parts; for example parts 5 and 3 set tmp_time to 5 and
            // tmp_dt to 3. Fewer parts leave both unchanged, and non-numeric text is logged.
            try {
                if (!TextUtils.isEmpty(AppConfig.rec_config)) {
                    String[] parts = AppConfig.rec_config.split(LegacyStringDecoder.decode(-79393248585745L));
                    if (parts.length >= 2) {
                        AppConfig.tmp_time = Integer.parseInt(parts[0]);
                        AppConfig.tmp_dt = Integer.parseInt(parts[1]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppConfig.nt_addon = getStringConfig(configMap, DateUtils.transformText(addonKey));
            // Fed the token-prefix setting chosen above, so it runs after that field is set.
            RateDialogFragment.parseConfig(NetworkConfig.tokenPrefix);

            // Posted only after every field above is assigned, so subscribers read the new
            // settings.
            App.post(new MateEvent(App.getEventData()));

            // Starts the SDK on every call that has a non-empty key, including the cache replay;
            // MobileFuseInitListener records success in shared flags.
            if (!TextUtils.isEmpty(NetworkConfig.preferenceKey)) {
                try {
                    MobileFuse.init(App.instance, NetworkConfig.preferenceKey, new MobileFuseInitListener());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reads true by default and writes false at once, so this block runs only while the
            // stored flag is unset or true.
            if (PreferenceStore.getInstance().getBoolean(LegacyStringDecoder.decode(-79401838520337L), true)) {
                PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-79487737866257L), false);
                // The extra flag is stored only when flagB from this response is 0.
                if (NetworkConfig.flagB == 0) {
                    PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-79573637212177L), true);
                }
                StartupTasks.uploadStatsIfNeeded();
            }

            // CrashHandler.getInstance is only reached when flagE is 1 in this response.
            if (NetworkConfig.flagE == 1) {
                CrashHandler.getInstance();
            }
        } catch (Exception e) {
            SoundEffectCacheUtil.setCache(LegacyStringDecoder.decode(-79668126492689L), context);
        }
    }

    /**
     * Reads the cached text, Base64-decodes it and applies it without the channel refresh. A
     * decode error is logged, while errors inside applyRemoteConfig are handled by its own catch.
     */
    public final void loadCachedConfig() {
        try {
            if (!TextUtils.isEmpty(SoundEffectCacheUtil.getCache(context))) {
                String cached = new String(Base64.decode(SoundEffectCacheUtil.getCache(context).getBytes(), Base64.NO_WRAP));
                applyRemoteConfig(cached, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates with a fixed decoded fallback, used for settings that have no default of their
     * own.
     */
    public final String getStringConfig(Map<String, String> map, String key) {
        return getStringConfigOrDefault(map, key, LegacyStringDecoder.decode(-79672421459985L));
    }

    /**
     * Only an absent key or a null value returns defaultValue; an empty string is returned as is,
     * and getIntConfig then treats it as missing.
     */
    public final String getStringConfigOrDefault(Map<String, String> map, String key, String defaultValue) {
        String value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }
}
