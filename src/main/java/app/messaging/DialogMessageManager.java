/*
 * Keeps per-dialog records, keyed by id, as one JSON string in shared preferences and updates each
 * dialog's show count and last show time. It also decides whether enough time has passed to
 * request dialogs again, and it opens activities by class name. Every read goes back to
 * preferences rather than a cached field; the map the constructor loads is discarded.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.evtavia.fcm.beans.LocalDialogBeans;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.strings.StringTable;

public final class DialogMessageManager {

    public static volatile DialogMessageManager instance;

    /**
     * This single Gson instance serializes and parses the dialog map for both load and save.
     */
    public Gson gson = new Gson();

    public DialogMessageManager() {
        // 加载sp中缓存的信息
        loadDialogBeans();
    }

    public static DialogMessageManager getInstance() {
        if (instance == null) {
            synchronized (DialogMessageManager.class) {
                if (instance == null) {
                    instance = new DialogMessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * The name must be a fully qualified Activity class name. An unknown class, or an activity the
     * system cannot start, is caught and printed instead of thrown.
     */
    public static void startActivityByName(Context context, @NonNull String name, @Nullable Bundle bundle) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        try {
            Class<?> cls = Class.forName(name);
            Intent intent = new Intent(context, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // NEW_TASK is needed because the context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs an in-app action of a dialog's link: the action names the screen to open.
     */
    public static void performAction(Context context, String action, @Nullable Bundle bundle) {
        startActivityByName(context, action, bundle);
    }

    public final void markDialogShown(String id) {
        // For an unknown id the map is left unchanged but is still written back.
        Map<String, LocalDialogBeans> beansMap = loadDialogBeans();
        LocalDialogBeans beans = beansMap.get(id);
        if (beans != null) {
            beans.setLastShowTime(System.currentTimeMillis());
            // 更新次数
            int times = beans.getShowTimes();
            // Example: a dialog shown 2 times becomes 3, and its last show time becomes now.
            beans.setShowTimes(times+1);
        }
        saveDialogBeans(beansMap);
    }

    public final Map<String, LocalDialogBeans> loadDialogBeans() {
        Map<String, LocalDialogBeans> beansMap = new HashMap<>();
        // 确保sp已初始化
        AppPreferences.getInstance();
        SharedPreferences preferences = AppPreferences.preferences;
        final String s;
        if (preferences == null) {
            // If there are no preferences, the source falls back to a fixed string from
            // StringTable.
            s = StringTable.decodeString(-6031302101188L);
        } else {
            s = preferences.getString("key_dialog_message_source", null);
        }
        if (!TextUtils.isEmpty(s)) {
            // Text that is not valid JSON for this map makes Gson throw, and the exception reaches
            // the caller.
            Map<String, LocalDialogBeans> temp = gson.fromJson(s, new DialogBeansTypeToken().getType());
            beansMap.clear();
            beansMap.putAll(temp);
        }
        return beansMap;
    }

    public final boolean shouldRequestDialog() {
        AppPreferences.getInstance();
        SharedPreferences preferences = AppPreferences.preferences;
        final long lastRequestTime;
        if (preferences == null) {
            lastRequestTime = 0L;
        } else {
            lastRequestTime = preferences.getLong("key_request_dialog_message_time", 0L);
        }
        // 首次请求时直接跳过
        if (lastRequestTime == 0) {
            return true;
        }
        // Example: a last request 9 hours ago gives 32,400,000 ms, which is above 28,800,000, so
        // this returns true; exactly 8 hours gives false, and so does a clock that moved
        // backwards.
        long interval = System.currentTimeMillis() - lastRequestTime;
        // 间隔时间大于8小时，就请求一次
        return interval > TimeUnit.HOURS.toMillis(8L);
    }

    public final void saveDialogBeans(Map<String, LocalDialogBeans> beansMap) {
        // An empty map serializes to "{}", which is not empty, so it is still saved.
        String source = gson.toJson(beansMap);
        if (!TextUtils.isEmpty(source)) {
            // 写入sp中
            AppPreferences.getInstance();
            SharedPreferences.Editor editor = AppPreferences.editor;
            if (editor != null) {
                editor.putString("key_dialog_message_source", source).commit();
            }
        }
    }

}
