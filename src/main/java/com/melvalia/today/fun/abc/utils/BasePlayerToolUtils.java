/*
 * Static helpers that connect the app to its per-scene configuration, statistics events, push
 * notifications, Glide image loading and OkHttp requests. The scene checks read the shared map
 * AppConfig.senseConfig and compare a per-scene percent with a random number from 0 to 99. Other
 * scene methods store counters and timestamps in PreferenceStore under keys built by formatting a
 * decoded pattern with the scene name. Each image method builds a Glide request from either a
 * plain URL or a GlideUrl carrying LazyHeaders, adds an optional placeholder, and then delivers
 * the result to an ImageView, a callback or a notification target. The HTTP methods turn OkHttp
 * callbacks into Action1 success and failure calls and close each response once those calls
 * return.
 */
package com.melvalia.today.fun.abc.utils;

import com.melvalia.today.fun.R;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import com.bumptech.glide.request.RequestOptions;

import app.messaging.BigPictureNotificationTask;
import app.ads.state.FlagChecker;
import app.ads.state.Platform;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.core.utils.DateUtils;
import com.melvalia.today.fun.App;
import com.melvalia.today.fun.abc.ui.Base10Activity;
import com.melvalia.today.fun.greendao.LangOffiline;
import com.melvalia.today.fun.greendao.LangOffilineDao;
import com.melvalia.today.fun.statistics.api.LogCallback;
import com.melvalia.today.fun.statistics.constant.PlatformName;
import com.melvalia.today.fun.statistics.constant.PlatformType;
import com.melvalia.today.fun.statistics.constant.TableName;
import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;
import com.melvalia.today.fun.statistics.repository.beans.SenseStatus;
import com.melvalia.today.fun.statistics.core.LogRequest;
import com.melvalia.today.fun.statistics.utils.AppConfig;
import com.melvalia.today.fun.statistics.utils.UserManager;
import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.statistics.utils.action.Action1;
import com.melvalia.today.fun.MainActivity;
import com.melvalia.today.fun.ui.activity.news.NewsActivity;
import com.melvalia.today.fun.ui.activity.news.NewsPageActivity;
import com.github.draletro.okhttp.repository.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.evtavia.fcm.beans.DialogBeans;
import com.evtavia.fcm.beans.LocalDialogBeans;
import com.evtavia.fcm.services.BWorker;
import com.evtavia.fcm.ui.NActivity;
import com.evtavia.fcm.utils.UNotificationUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.core2.DeviceInfo;
import app.core3.ActivityStackManager;
import app.helper.PreferenceStore;
import app.database.ResultCallback;
import app.helper.AesEncryptor;
import app.push.FcmManager;
import app.statistics2.LogStatistics;
import app.storage.DaoHolder;
import app.storage.OfflineLangQueries;
import app.strings2.LegacyStringDecoder;
import app.strings2.StringDecoder;
import news.NewsCache;

import org.greenrobot.greendao.query.QueryBuilder;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BasePlayerToolUtils {
    /**
     * Process-wide value with no synchronisation. It stays null until setOrg runs, and getOrg
     * returns whatever was set last.
     */
    public static String org;

    /**
     * Marks the offline language row matching param by setting its type to 1. Any exception,
     * including a null param or a failed query, is swallowed and leaves the table unchanged.
     */
    public static void checkResult(String param) {
        String state = FlagChecker.state;
        try {
            // The lookup key is param's UTF-8 bytes in Base64 with no line breaks, so "en" is
            // matched against the Expr value "ZW4=".
            final String languageCode = Base64.encodeToString(param.getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP);

            QueryBuilder<LangOffiline> queryBuilder = DaoHolder.getInstance().daoSession
                .getLangOffilineDao().queryBuilder();
            queryBuilder.where(
                LangOffilineDao.Properties.Expr.eq(languageCode));
            // greenDAO's unique() returns null when no row matches and throws when several rows
            // match. The catch below absorbs that throw, so duplicates leave every row untouched.
            LangOffiline langOffiline = queryBuilder.build().unique();
            if (langOffiline != null) {
                langOffiline.setType(1);
                // insertOrReplace writes the whole entity back, so any other fields changed on
                // this object in memory are saved as well.
                DaoHolder.getInstance().daoSession.getLangOffilineDao()
                    .insertOrReplace(langOffiline);
            }

            List<LangOffiline> langs = OfflineLangQueries.loadOfflineLangsSorted();
            for (int i = 0; i < langs.size(); i++) {
                LangOffiline lang = langs.get(i);
            }
        } catch (Exception e) {
            // silently fail
        }
    }

    // Encrypts when encrypt is true, otherwise decrypts a Base64 AES payload with an all-zero IV
    public static String dealForAes(String value, boolean encrypt) {
        if (encrypt) {
            return AesEncryptor.encrypt(value);
        }
        // The decrypt path requires AesEncryptor.key to be set. A null or empty key throws before
        // the value is examined, even when value is empty.
        String key = AesEncryptor.key;
        if (key == null || key.length() == 0) {
            throw new NullPointerException(StringDecoder.decode(521790747028789059L));
        }
        String result;
        // A null or empty value does not throw. It returns a fixed decoded fallback string.
        if (value != null && value.length() != 0) {
            try {
                SecretKeySpec keySpec = AesEncryptor.getKeySpec();
                byte[] iv = new byte[16];
                Arrays.fill(iv, (byte) 0);
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                // NO_WRAP means the input must be unbroken Base64. Malformed input, a wrong key or
                // bad padding all land in the catch and return a different fixed fallback string.
                byte[] encrypted = Base64.decode(value, Base64.NO_WRAP);
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(521790652539508547L));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                byte[] decrypted = cipher.doFinal(encrypted);
                // The String constructor uses the platform default charset, which is UTF-8 on
                // Android.
                result = new String(decrypted);
            } catch (Exception e) {
                e.printStackTrace();
                result = StringDecoder.decode(521790562345195331L);
            }
        } else {
            result = StringDecoder.decode(521790656834475843L);
        }
        return result;
    }

    /**
     * The three saveLog overloads pass straight through to LogStatistics. They take 5, 3 and 9
     * strings, which is an event name followed by two, one or four key/value pairs.
     */
    public static void saveLog(String param1, String param2, String param3, String param4,
        String param5) {
        LogStatistics.reportEventWithTwoPairs(param1, param2, param3, param4, param5);
    }

    public static void saveLog(String param1, String param2, String param3) {
        LogStatistics.reportEventWithPair(param1, param2, param3);
    }

    public static void saveLog(String param1, String param2, String param3, String param4,
        String param5, String param6, String param7, String param8, String param9) {
        LogStatistics.reportEventWithFourPairs(param1, param2, param3, param4, param5, param6, param7, param8,
            param9);
    }

    public static void setOrg(String o) {
        org = o;
    }

    /**
     * Returns false (back blocked) when the scene's backPercent is 100, or when it is at least a
     * random value from 0 to 99. It returns true when the config map, the scene entry or the
     * percent is missing or zero. For backPercent 30, draws 0 through 30 block back, which is 31
     * of the 100 outcomes.
     */
    public static boolean isCanBack(String param) {
        boolean back = true;
        String state = FlagChecker.state;
        Map<String, SenseStatus> map = AppConfig.senseConfig;
        if (map != null) {
            SenseStatus senseStatus = map.get(param);
            if (senseStatus != null) {
                int i = senseStatus.backPercent;
                Random s = new Random();
                int s1 = s.nextInt(100);
                if (i != 0) {
                    if (i == 100) {
                        back = false;
                    } else {
                        if (i >= s1) {
                            back = false;
                        }
                    }
                }
            }
        }
        return back;
    }

    /**
     * Hands the bundle to Base10Activity under the "S_DIALOG" tag, using the application context
     * rather than an activity.
     */
    public static void showDialog(Bundle bundle) {
        Base10Activity.sendLaunchIntent(App.getContext(), "S_DIALOG", bundle);
    }

    /**
     * Increments the scene's stored show count and records the current time. For example, a stored
     * count of 2 becomes 3.
     */
    public static void senseShow(String sceanName) {
        int count = FlagChecker.getShowCount(sceanName) + 1;
        FlagChecker.ensureLoaded();
        // The count key and the timestamp key are two different decoded patterns, each formatted
        // with the scene name, so each scene keeps its own pair.
        PreferenceStore.getInstance().putInt(String.format(LegacyStringDecoder.decode(-14844185094161L), sceanName),
            count);
        PreferenceStore.getInstance().putLong(String.format(LegacyStringDecoder.decode(-13431140853777L), sceanName),
            System.currentTimeMillis());
    }

    public static void saveCalTime(String sceanName) {
        long time = System.currentTimeMillis();
        String state = FlagChecker.state;
        // The key does not include sceanName, so every scene overwrites the same single timestamp.
        PreferenceStore.getInstance().putLong(LegacyStringDecoder.decode(-15625869142033L), time);
    }

    /**
     * Builds the LogRequest for the table, attaches the callback and starts it. If any step
     * throws, the loading flag for that table kind is reset.
     */
    public static void requestLogStatus(@NonNull Activity activity, LogCallback callback,
        String tableName) {
        try {
            LogRequest logRequest = LogRequest.getImpl(activity, tableName);
            logRequest.setLogCallback(callback);
            logRequest.startRequest();
        } catch (Exception e) {
            // A table that matches check type 0 clears isSenseLoading, and one matching type 2
            // clears isSenseCloseLoading. Any other table changes no flag.
            if (TableName.checkTable(tableName, 0)) {
                LogRequest.isSenseLoading = false;
            } else if (TableName.checkTable(tableName, 2)) {
                LogRequest.isSenseCloseLoading = false;
            }
        }
    }
    /**
     * Flags the scene as disabled in FlagChecker and stores the time of the click under a key
     * formatted with the scene name.
     */
    public static void clickDisable(String scanName) {
        FlagChecker.setDisabled(scanName, true);
        long time = System.currentTimeMillis();
        PreferenceStore.getInstance().putLong(String.format(LegacyStringDecoder.decode(-11683089164305L), scanName),
            time);
    }

    public static int getProductId() {
        return 806;
    }

    public static String getOrg() {
        return org;
    }

    public static void startService() {
    }

    /**
     * Reads the title, body and image from the FCM data bundle, letting BWorker.resolveKey map
     * each standard key to whatever key the bundle actually uses.
     */
    public static void receiveMessage(Context context, Bundle bundle) {

        String title = bundle.getString(BWorker.resolveKey(bundle, "gcm.n.title"));
        String content = bundle.getString(BWorker.resolveKey(bundle, "gcm.n.body"));
        String imagePath = bundle.getString(BWorker.resolveKey(bundle, "gcm.n.image"));

        FcmManager fcmManager = FcmManager.SingletonHolder.instance;
        Platform planAB = fcmManager.userConfig;
        // Only the statistics event depends on userConfig being present. The notification below is
        // shown either way.
        if (planAB != null) {
            LogStatistics.reportEventWithPair("fcm_dialog", planAB.getDefaultName(), "show");
        }
        // The tap intent is built with the value 512, while sendMessage passes 768 for its own
        // notifications.
        UNotificationUtil.showNotification(context, title, content, imagePath,
            NActivity.createPageIntent(context, bundle, 512));

    }

    public static boolean isViewShowing() {
        return false;
    }

    public static void setIsViewShow(boolean b) {
    }

    public static NewsAdapterBeans getNoShow() {
        // Delegates to NewsCache.consumeUnreadNews and returns what that call yields.
        return NewsCache.consumeUnreadNews();
    }

    public static String getUserChannel() {
        return UserManager.getInstance().getBuyUserChannel();
    }

    public static String getString(String param) {
        return DateUtils.transformText(param);
    }

    public static long getInstallDay() {
        return AppConfig.getElapsedDays();
    }

    public static Application getApplication() {
        return App.instance;
    }

    public static List<Activity> getActivities() {
        return ActivityStackManager.getInstance().activities;
    }

    public static List<Activity> getResumedActivities() {
        ActivityStackManager.getInstance();
        ActivityStackManager.getInstance();
        // The list comes from the static getResumedActivities. The two getInstance calls above
        // only make sure the singleton has been created.
        return ActivityStackManager.getResumedActivities();
    }

    public static void openUAC() {

    }

    public static Class getNewsFeedActivityClass() {
        return NewsActivity.class;
    }

    public static Class getNewsPageActivityClass() {
        return NewsPageActivity.class;
    }

    public static String getMainActivity() {
        return MainActivity.class.getName();
    }

    public static void newsDialogClick() {
        // Pairs with informationDialogShow: both send the same event and keys and differ only in
        // the final value, "click" here and "display" there. The trailing space in "news_no " is
        // part of the key sent.
        LogStatistics.reportEventWithTwoPairs("normal_page", "news_no ",
            "pop", "interaction",
            "click");
    }

    public static void informationDialogShow() {
        LogStatistics.reportEventWithTwoPairs("normal_page", "news_no ",
            "pop",
            "interaction", "display");
    }

    /**
     * Returns true only when the scene's closePagePercent is non-zero, is at least a random draw
     * from 0 to 99, and FlagChecker allows the decoded flag. A percent of 100 passes every draw,
     * so the flag alone then decides.
     */
    public static boolean isShowClosePage(String pageScane) {
        boolean showClosePage = false;
        String state = FlagChecker.state;
        Map<String, SenseStatus> senseStatusMap = AppConfig.senseConfig;
        if (senseStatusMap != null) {
            SenseStatus senseStatus = senseStatusMap.get(pageScane);
            if (senseStatus != null) {
                int percent = senseStatus.closePagePercent;
                Random random = new Random();
                int num = random.nextInt(100);
                if (percent != 0) {
                    if (percent >= num) {
                        showClosePage = FlagChecker.isAllowed(LegacyStringDecoder.decode(-15969466525713L));
                    }
                }
            }
        }
        return showClosePage;
    }

    public static int getIconId() {
        return R.mipmap.ic_notification;
    }

    public static String getAndroidId() {
        return DeviceInfo.getAndroidId(App.getContext());
    }

    /**
     * Sends an "ads" display event. Its ad_source value joins the scene, platform name, platform
     * type and the stored KEY_PLAN_A with underscores. When KEY_PLAN_A was never stored, the last
     * part is -1, giving a value such as "home_<name>_<type>_-1".
     */
    public static void log(String scenes, int planId, int isVideo) {
        LogStatistics.reportEventWithFourPairs("ads", "page",
            scenes,
            "ad_source",
            String.format("%s_%s_%s_%s",
                scenes, PlatformName.getName(planId),
                PlatformType.getName(isVideo),
                PreferenceStore.getInstance().getInt("KEY_PLAN_A", -1)),
            "ad_type", "scene",
            "interaction", "display");
    }

    /**
     * A null headers map loads the URL directly. A non-null map, even an empty one, wraps the URL
     * in a GlideUrl carrying those headers. The placeholder is applied only when defPic is
     * non-null, and a null bitmapAction1 just discards the loaded bitmap.
     */
    public static void showImageAsBitmap(Context context, String url, Drawable defPic, Map<String, String> headers,
        Action1<Bitmap> bitmapAction1) {
        if (headers == null) {
            RequestBuilder<Bitmap> oooOO0_2 = Glide.with(context).asBitmap()
                .load(url);
            if (defPic != null) {
                oooOO0_2 = oooOO0_2.apply(RequestOptions.placeholderOf(defPic));
            }
            oooOO0_2.into(new ResultCallback<Bitmap>() {
                @Override
                public void onResult(@NonNull Bitmap drawable) {
                    if (bitmapAction1 != null) {
                        bitmapAction1.call(drawable);
                    }
                }
            });
        } else {
            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                headersBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }
            LazyHeaders realGlideUrl = headersBuilder.build();
            GlideUrl headersUrl = new GlideUrl(url, realGlideUrl);

            RequestBuilder<Bitmap> oooOO0_2 = Glide.with(context).asBitmap()
                .load(headersUrl);
            if (defPic != null) {
                oooOO0_2 = oooOO0_2.apply(RequestOptions.placeholderOf(defPic));
            }
            oooOO0_2.into(new ResultCallback<Bitmap>() {
                @Override
                public void onResult(@NonNull Bitmap drawable) {
                    if (bitmapAction1 != null) {
                        bitmapAction1.call(drawable);
                    }
                }
            });
        }
    }
    /**
     * Same URL and header handling as showImageAsBitmap, but it decodes to a Drawable and lets
     * Glide set it on imageView. Glide.with(context) ties the request to that context's lifecycle.
     */
    public static void showImage(Context context, String url, Drawable defPic, Map<String, String> headers, ImageView imageView) {
        if (headers == null) {
            RequestBuilder<Drawable> oooOO0_2 = Glide.with(context)
                .load(url);
            if (defPic != null) {
                oooOO0_2 = oooOO0_2.apply(RequestOptions.placeholderOf(defPic));
            }
            oooOO0_2.into(imageView);
        } else {
            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                headersBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }
            LazyHeaders realGlideUrl = headersBuilder.build();
            GlideUrl headersUrl = new GlideUrl(url, realGlideUrl);

            RequestBuilder<Drawable> oooOO0_2 = Glide.with(context)
                .load(headersUrl);
            if (defPic != null) {
                oooOO0_2 = oooOO0_2.apply(RequestOptions.placeholderOf(defPic));
            }
            oooOO0_2.into(imageView);
        }
    }

    /**
     * Drawable counterpart of showImageAsBitmap. The loaded Drawable reaches draweblAction1
     * through ResultCallback.onResult, and a null action drops it.
     */
    public static void showImage(Context context, String url, Drawable defPic, Map<String, String> headers,
        Action1<Drawable> draweblAction1) {
        if (headers == null) {
            RequestBuilder<Drawable> oooOO0_2 = Glide.with(context)
                .load(url);
            if (defPic != null) {
                oooOO0_2 = oooOO0_2.apply(RequestOptions.placeholderOf(defPic));
            }
            oooOO0_2.into(new ResultCallback<Drawable>() {
                @Override
                public void onResult(@NonNull Drawable drawable) {
                    if (draweblAction1 != null) {
                        draweblAction1.call(drawable);
                    }
                }
            });
        } else {
            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                headersBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }
            LazyHeaders realGlideUrl = headersBuilder.build();
            GlideUrl headersUrl = new GlideUrl(url, realGlideUrl);

            RequestBuilder<Drawable> oooOO0_2 = Glide.with(context)
                .load(headersUrl);
            if (defPic != null) {
                oooOO0_2 = oooOO0_2.apply(RequestOptions.placeholderOf(defPic));
            }
            oooOO0_2.into(new ResultCallback<Drawable>() {
                @Override
                public void onResult(@NonNull Drawable drawable) {
                    if (draweblAction1 != null) {
                        draweblAction1.call(drawable);
                    }
                }
            });
        }
    }

    /**
     * Transport errors reach onFailure as the IOException. A non-2xx response reaches onFailure as
     * a new Exception holding the HTTP status message.
     */
    public static void post(String url, String data, Map<String, String> headers,
        final Action1<InputStream> onSuccess, final Action1<Exception> onFailure) {
        com.github.draletro.okhttp.repository.utils.OkHttpUtils.post(url, data, headers,
            new Callback() {


                @Override
                public void onFailure(Call call, IOException e) {
                    if (onFailure != null) {
                        onFailure.call(e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (response.isSuccessful()) {
                            if (onSuccess != null) {
                                // The response is closed in the finally block right after this
                                // call returns, so onSuccess must read the stream before
                                // returning.
                                onSuccess.call(response.body().byteStream());
                            }
                        } else {
                            if (onFailure != null) {
                                onFailure.call(new Exception(response.message()));
                            }
                        }
                    } finally {
                        response.close();
                    }
                }
            });
    }

    /**
     * Same contract as post: onFailure gets either the IOException or the status message wrapped
     * in an Exception. The body stream is only readable during onSuccess, because the response is
     * closed afterwards.
     */
    public static void get(String url, Map<String, String> headers, final Action1<InputStream> onSuccess,
        final Action1<Exception> onFailure) {
        OkHttpUtils.get(url, headers, new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                if (onFailure != null) {
                    onFailure.call(e);
                }
            }

            @Override


            public void onResponse(Call call, Response response) throws IOException {
                try {


                if (response.isSuccessful()) {


                    if (onSuccess != null) {


                        onSuccess.call(response.body().byteStream());


                    }
                } else {

                    if (onFailure != null) {

                        onFailure.call(new Exception(response.message()));

                    }

                }
                } finally {
                    response.close();
                }
            }

        });
    }

    /**
     * Loads imageUrl as a bitmap into BigPictureNotificationTask, together with the title,
     * content, tap intent and optional notifyAction. A tap opens pageUri through an intent whose
     * action is a decoded string.
     */
    public static void showPictureNotification(Context context, String pageUri, String imageUrl,
        @Nullable Drawable errorDrawable,   @Nullable String title, @Nullable String content, @Nullable Action0 notifyAction) {

        UNotificationUtil viewUtils = new UNotificationUtil(context);
        Intent launcherIntent = new Intent(LegacyStringDecoder.decode(-17713223247889L),
            Uri.parse(pageUri));
        // NEW_TASK is required because the activity may be started from a non-activity context.
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent launcherPendingIntent = PendingIntent
            .getActivity(viewUtils.context, 0, launcherIntent,
                PendingIntent.FLAG_IMMUTABLE);

        // The map is always empty, so the GlideUrl carries no extra headers.
        HashMap<String, String> headers = new HashMap<>();
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
            builder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        LazyHeaders realGlideUrl = builder.build();
        GlideUrl headersUrl = new GlideUrl(imageUrl, realGlideUrl);
        RequestBuilder<Bitmap> oooOO0_2 = Glide.with(viewUtils.context).asBitmap()
            .load(headersUrl);
        if (errorDrawable != null) {
            // errorDrawable is applied as the placeholder while the image loads.
            oooOO0_2 = oooOO0_2.apply(RequestOptions.placeholderOf(errorDrawable));
        }

        BigPictureNotificationTask target = new BigPictureNotificationTask(
            viewUtils, title, content, launcherPendingIntent, notifyAction);
        oooOO0_2.into(target);

    }

    /**
     * Only LocalDialogBeans objects produce a notification. Any other object, including null, is
     * ignored.
     */
    public static void sendMessage(Context context, Object object) {
        if (object instanceof LocalDialogBeans) {
            DialogBeans dialogBeans = (DialogBeans) object;
            FcmManager fcmManager = FcmManager.SingletonHolder.instance;
            Platform planAB = fcmManager.userConfig;
            if (planAB != null) {
                LogStatistics.reportEventWithPair("server_action", "notification", "show");
            }
            Gson gson = new Gson();
            // The dialog is serialised to a JSON string and stored under "key_news_data". The
            // String is Serializable, so putSerializable accepts it.
            String serverDialogJson = gson.toJson(dialogBeans);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_news_data", serverDialogJson);
            // 768 is passed here, whereas receiveMessage passes 512.
            PendingIntent notifyIntent = NActivity
                .createPageIntent(context, bundle, 768);
            UNotificationUtil.showNotification(
                context, dialogBeans.getTitle(), dialogBeans.getContent(),
                dialogBeans.getPicUrl(), notifyIntent);
        }
    }

    public static Locale getLocale() {
        return DeviceInfo.getLocale();
    }

    public static int getVersionCode() {
        // Version data is read through the application context, so no activity is needed.
        return DeviceInfo.getVersionCode(App.getContext());
    }

    public static String getVersionName() {
        return DeviceInfo.getVersionName(App.getContext());
    }

}
