/*
 * Picks a festival promotion from a JSON list kept in PreferenceStore and decides whether its
 * dialog or icon may be shown, then opens it. loadFestivals parses the stored list,
 * getCurrentFestival takes the first entry whose time window contains now, and getDialogFestival
 * and getIconFestival add further gates: a switch, the user type, a picture and, for the dialog, a
 * shown-count limit read from a JSON map in preferences. Animation URLs are cached in the app
 * cache directory under a name built by toCacheFileName. prefetchAnimation only downloads.
 * loadAnimation either plays the cached file through reflection into LottieAnimationView, or
 * starts a download and plays a bundled fallback in the meantime. All methods are static, and
 * their state lives in preferences and the cache directory.
 */
package app.core2;

import app.helper.PreferenceStore;
import app.handlers.MaxAdRevenueHandler;

import app.ads.listeners.DownloadAnimationAction;
import app.ads.listeners.FileQueryAction;
import app.ads.listeners.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.applovin.exoplayer2.a.o0000Ooo_2;
import com.melvalia.today.fun.App;
import com.melvalia.today.fun.R;
import com.github.dranorix.activity.BrowserActivity;
import com.github.dranorix.activity.FestivalActivity;
import com.github.dranorix.beans.ResponseFestival;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.ZipInputStream;

import app.festival.AppEnvironment;

import app.strings.NetworkExecutor;
import app.strings.StringLookup;

public final class FestivalManager {
    /**
     * Scans the stored list in order and returns the first festival whose begin and end bounds,
     * both inclusive, contain the current epoch milliseconds. It returns null when no festival
     * matches or the list is empty. For example, with begin 1000, end 2000 and a current time of
     * 2000, the festival is returned.
     */
    public static ResponseFestival getCurrentFestival() {
        for (ResponseFestival responseFestival : loadFestivals()) {
            if (responseFestival.getFestivalBeginDate() <= System.currentTimeMillis() && System.currentTimeMillis() <= responseFestival.getFestivalEndDate()) {
                return responseFestival;
            }
        }
        return null;
    }

    /**
     * Returns the current festival only when every gate passes, checked in this order: the app
     * does not block festivals, the dialog switch is non-zero, the user type matches, a dialog
     * picture is set, and the shown count for this festival is below its limit. Otherwise it
     * returns null.
     */
    public static ResponseFestival getDialogFestival() {
        ResponseFestival currentFestival = getCurrentFestival();
        if (currentFestival == null) {
            return null;
        }
        // Throws NullPointerException when the environment config is missing, before any gate is
        // checked.
        Objects.requireNonNull(AppEnvironment.getInstance().config);
        if (App.isFestivalBlocked()) {
            return null;
        }
        if (currentFestival.getFestivalDialogSwitch() == 0) {
            StringLookup.lookup(-59474218607744L);
            StringDecoder.init();
            return null;
        } else if (!isUserTypeMatched(currentFestival)) {
            StringLookup.lookup(-59298124948608L);
            StringDecoder.init();
            return null;
        } else if (currentFestival.getFestivalDialogPic() == null) {
            StringLookup.lookup(-59250880308352L);
            StringDecoder.init();
            return null;
        } else {
            // This only reads the count and never increments it. A festival id that is absent from
            // the map counts as zero shown.
            Integer num = getDialogShownCounts().get(currentFestival.getFestivalId());
            if (num == null) {
                num = 0;
            }
            // For example, with a limit of 3, a stored count of 3 gives 3 >= 3 and returns null,
            // while a count of 2 returns the festival. A limit of 0 or less never lets the dialog
            // through.
            if (num.intValue() >= currentFestival.getFestivalDialogLimit()) {
                StringLookup.lookup(-59341074621568L);
                StringDecoder.init();
                return null;
            }
            return currentFestival;
        }
    }

    /**
     * Uses the same gates as getDialogFestival, but with the icon switch and icon picture, and
     * with no shown-count limit.
     */
    public static ResponseFestival getIconFestival() {
        ResponseFestival currentFestival = getCurrentFestival();
        if (currentFestival == null) {
            return null;
        }
        Objects.requireNonNull(AppEnvironment.getInstance().config);
        if (App.isFestivalBlocked()) {
            return null;
        }
        if (currentFestival.getFestivalIconSwitch() == 0) {
            StringLookup.lookup(-59628837430400L);
            StringDecoder.init();
            return null;
        } else if (!isUserTypeMatched(currentFestival)) {
            StringLookup.lookup(-59435563902080L);
            StringDecoder.init();
            return null;
        } else if (currentFestival.getFestivalIconPic() == null) {
            StringLookup.lookup(-59388319261824L);
            StringDecoder.init();
            return null;
        } else {
            return currentFestival;
        }
    }

    /**
     * Reads the stored user type straight from the static PreferenceStore.preferences. It gives 0
     * when the value is unset or when those preferences are null.
     */
    public static int getUserType() {
        PreferenceStore festivalPrefs = PreferenceStore.getInstance();
        String lookup = StringLookup.lookup(-59577297822848L);
        Objects.requireNonNull(festivalPrefs);
        if (PreferenceStore.preferences != null) {
            return PreferenceStore.preferences.getInt(lookup, 0);
        }
        return 0;
    }

    /**
     * Parses a JSON map from festival id to count. An empty stored string or a Gson parse failure
     * yields a fresh empty HashMap instead of throwing.
     */
    public static Map<Integer, Integer> getIconShownCounts() {
        String string = PreferenceStore.getInstance().getString(StringLookup.lookup(-58185728418944L), StringLookup.lookup(-58052584432768L));
        if (TextUtils.isEmpty(string)) {
            return new HashMap();
        }
        Gson gson = new Gson();
        try {
            return (Map) gson.fromJson(string, new TypeToken<Map<Integer, Integer>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap();
        }
    }

    /**
     * Same parsing as getIconShownCounts, but under a separate preference key and default value.
     */
    public static Map<Integer, Integer> getDialogShownCounts() {
        String string = PreferenceStore.getInstance().getString(StringLookup.lookup(-58301692535936L), StringLookup.lookup(-58190023386240L));
        if (TextUtils.isEmpty(string)) {
            return new HashMap();
        }
        Gson gson = new Gson();
        try {
            return (Map) gson.fromJson(string, new TypeToken<Map<Integer, Integer>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap();
        }
    }

    /**
     * Builds a cache file name from a URL. It keeps the text after the last separator, cuts it at
     * the first occurrence of a second marker, and then applies a regex replacement. Empty input
     * gives the current time in milliseconds as the name.
     */
    public static String toCacheFileName(String str) {
        if (TextUtils.isEmpty(str)) {
            return String.valueOf(System.currentTimeMillis());
        }
        String str2 = null;
        try {
            // lastIndexOf returns -1 when the separator is absent, so adding 1 gives 0 and the
            // whole string is kept.
            str2 = str.substring(str.lastIndexOf(StringLookup.lookup(-57829246133376L)) + 1);
            int indexOf = str2.indexOf(StringLookup.lookup(-57820656198784L));
            if (indexOf != -1) {
                str2 = str2.substring(0, indexOf);
            }
            str2 = str2.replaceAll(StringLookup.lookup(-57812066264192L), StringLookup.lookup(-57653152474240L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback path: the regex replacement runs over the whole input instead. This path is the
        // only one that caps the length.
        if (str2 == null || str2.equals(StringLookup.lookup(-57644562539648L))) {
            str2 = str.replaceAll(StringLookup.lookup(-57640267572352L), StringLookup.lookup(-57618792735872L));
            // Keeps the last 50 characters. For example, an 80-character result becomes
            // substring(30), that is, characters 30 through 79.
            if (str2.length() > 50) {
                return str2.substring(str2.length() - 50);
            }
        }
        return str2;
    }

    /**
     * A match is either an exact equality or festival type 3, which accepts stored user types 0
     * and 2. For example, festival type 3 with user type 1 gives false. getUserType is read up to
     * three times, once per comparison.
     */
    public static boolean isUserTypeMatched(ResponseFestival responseFestival) {
        return responseFestival.getFestivalUserType() == getUserType() || (responseFestival.getFestivalUserType() == 3 && (getUserType() == 0 || getUserType() == 2));
    }

    public static boolean isAnimationFile(String str) {
        // The suffix check uses String.endsWith, so it is case-sensitive. A null argument throws
        // NullPointerException.
        return str.endsWith(StringLookup.lookup(-57395454436480L)) || str.endsWith(StringLookup.lookup(-57236540646528L));
    }

    /**
     * URLs that are not animation files are ignored. Any exception inside the try, including a
     * missing config, is only logged.
     */
    public static void prefetchAnimation(String str) {
        if (isAnimationFile(str)) {
            try {
                Objects.requireNonNull(AppEnvironment.getInstance().config);
                File cacheDir = App.instance.getCacheDir();
                File file = new File(cacheDir, toCacheFileName(str));
                // A cached file with the derived name means the download is skipped.
                if (file.exists()) {
                    return;
                }
                // The download target is a sibling file whose name is the cache name plus a
                // suffix. Both files are handed to the fetch callbacks.
                File tempFile = new File(cacheDir, file.getName() + StringLookup.lookup(-57588727964800L));
                NetworkExecutor.fetch(str, new HashMap(), new FileQueryAction(tempFile, file), new MaxAdRevenueHandler(tempFile));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike prefetchAnimation, this method does no isAnimationFile check. When the file is cached
     * it plays that file. Otherwise it starts a download whose action receives the view and the
     * context, and shows the bundled R.raw.data animation meanwhile.
     */
    public static void loadAnimation(Context context, LottieAnimationView lottieAnimationView, String str) {
        try {
            Objects.requireNonNull(AppEnvironment.getInstance().config);
            File cacheDir = App.instance.getCacheDir();
            File file = new File(cacheDir, toCacheFileName(str));
            if (file.exists()) {
                playCachedAnimation(lottieAnimationView, file);
                // playCachedAnimation logs its own errors and does not rethrow them, so
                // playAnimation runs even when no composition task was set.
                lottieAnimationView.playAnimation();
                return;
            }
            File tempFile = new File(cacheDir, file.getName() + StringLookup.lookup(-57610202801280L));
            NetworkExecutor.fetch(str, new HashMap(), new DownloadAnimationAction(tempFile, file, context, lottieAnimationView), new o0000Ooo_2(tempFile));
            // The listener is installed before setAnimation, so a failure while loading the
            // bundled animation goes to a listener that prints the stack trace.
            ensureFailureListener(lottieAnimationView);
            try {
                lottieAnimationView.setAnimation(R.raw.data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lottieAnimationView.playAnimation();
        } catch (Exception e2) {
            e2.printStackTrace();
            ensureFailureListener(lottieAnimationView);
            try {
                lottieAnimationView.setAnimation(R.raw.data);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            lottieAnimationView.playAnimation();
        }
    }

    // Loads a zipped animation from the cache file through LottieAnimationView's private setCompositionTask.
    public static void playCachedAnimation(LottieAnimationView lottieAnimationView, File file) {
        ensureFailureListener(lottieAnimationView);
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            // The composition key is formatted from the file name, so each cached file gets its
            // own key.
            LottieTask<LottieComposition> fromZipStream = LottieCompositionFactory.fromZipStream(new ZipInputStream(fileInputStream), String.format(StringLookup.lookup(-57584432997504L), file.getName()));
            // The private method is found by name. If it is missing, the exception is caught and
            // logged, and the view keeps its current animation.
            Method declaredMethod = LottieAnimationView.class.getDeclaredMethod(StringLookup.lookup(-57545778291840L), LottieTask.class);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(lottieAnimationView, fromZipStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sets a failure listener only if the view has none yet.
    public static void ensureFailureListener(LottieAnimationView lottieAnimationView) {
        LottieListener lottieListener = null;
        try {
            // If this reflection fails, lottieListener stays null and a new listener is set,
            // replacing any listener already there.
            Field declaredField = LottieAnimationView.class.getDeclaredField(StringLookup.lookup(-57326734959744L));
            declaredField.setAccessible(true);
            lottieListener = (LottieListener) declaredField.get(lottieAnimationView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lottieListener == null) {
            lottieAnimationView.setFailureListener(Throwable::printStackTrace);
        }
    }

    /**
     * Writes the map as JSON under its own preference key. A failure is logged and nothing is
     * stored.
     */
    public static void saveCounts(Map<Integer, Integer> map) {
        Gson gson = new Gson();
        try {
            PreferenceStore.getInstance().putString(StringLookup.lookup(-58074059269248L), gson.toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty preference or a Gson parse failure yields a new empty ArrayList, so callers can
     * iterate the result directly.
     */
    public static List<ResponseFestival> loadFestivals() {
        String string = PreferenceStore.getInstance().getString(StringLookup.lookup(-59658902201472L), StringLookup.lookup(-59719031743616L));
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        Gson gson = new Gson();
        try {
            return (List) gson.fromJson(string, new TypeToken<List<ResponseFestival>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * Festival type 0 opens the in-app FestivalActivity. Any other type opens the festival URL in
     * BrowserActivity. A null or empty URL opens nothing, because TextUtils.isEmpty treats null as
     * empty.
     */
    public static void openFestival(Activity activity, @NonNull ResponseFestival responseFestival) {
        if (responseFestival.getFestivalType() == 0) {
            FestivalActivity.launch(activity, responseFestival);
        } else if (TextUtils.isEmpty(responseFestival.getFestivalUrl())) {
        } else {
            BrowserActivity.launch(activity, responseFestival.getFestivalUrl());
        }
    }
}
