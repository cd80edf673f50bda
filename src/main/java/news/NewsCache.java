/*
 * Keeps a news list as JSON in PreferenceStore under key_news_result, with key_time_update_news as
 * its timestamp. loadNewsList returns an Observable that parses the cached JSON while it is at
 * most 12 hours old. Otherwise it fetches through a SourceObservable subscribed on the IO
 * scheduler when a default host is set, and emits an empty list when none is set. The remaining
 * methods parse the same stored list to find the first item not yet read, and consumeUnreadNews
 * also marks that item read and writes the list back. Each of these read methods erases the stored
 * text when Gson cannot parse it.
 */
package news;

import app.ads.state.NetworkConfig;

import android.text.TextUtils;

import com.applovin.exoplayer2.e.i.OooO00o_2;
import com.applovin.exoplayer2.e.i.OooO0O0_2;
import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.helper.PreferenceStore;

import reactive.Observable;

import schedulers.MediaPeriodId;

import observables.JustObservable;
import observables.MapObservable;
import observables.SourceObservable;

import threading.IoSchedulers;

import functions.Mapper;

public final class NewsCache {
    // Returns the first unread news item, marks it as read and stores the updated list.
    public static NewsAdapterBeans consumeUnreadNews() {
        // A missing or empty entry returns null without touching storage.
        String json = PreferenceStore.getInstance().getString("key_news_result", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        NewsAdapterBeans unread = null;
        try {
            List<NewsAdapterBeans> list = gson.fromJson(json, new TypeToken<List<NewsAdapterBeans>>() {
            }.getType());
            // For example, read flags [true, false, false] return the second item, and the list is
            // saved as [true, true, false].
            for (NewsAdapterBeans beans : list) {
                if (!beans.isHasRead()) {
                    unread = beans;
                    beans.setHasRead(true);
                    break;
                }
            }
            // The list is written back even when every item was already read, which rewrites the
            // same content.
            PreferenceStore.getInstance().putString("key_news_result", gson.toJson(list));
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure clears the entry, so later calls return null until the list is
            // stored again.
            PreferenceStore.getInstance().putString("key_news_result", "");
        }
        return unread;
    }

    // Returns the first unread news item without changing the stored list.
    public static NewsAdapterBeans peekUnreadNews() {
        String json = PreferenceStore.getInstance().getString("key_news_result", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        try {
            List<NewsAdapterBeans> list = gson.fromJson(json, new TypeToken<List<NewsAdapterBeans>>() {
            }.getType());
            for (NewsAdapterBeans beans : list) {
                if (!beans.isHasRead()) {
                    return beans;
                }
            }
        } catch (Exception e) {
            // Although peeking leaves valid data untouched, a parse failure still erases the
            // stored list.
            e.printStackTrace();
            PreferenceStore.getInstance().putString("key_news_result", "");
        }
        return null;
    }

    public static Observable<List<NewsAdapterBeans>> loadNewsList() {
        // The default of 0 means the list has never been updated. Then now - 0 far exceeds 12
        // hours, so the cache is skipped.
        long lastUpdate = PreferenceStore.getInstance().getLong("key_time_update_news", 0L);
        ArrayList list = new ArrayList<>();
        // Built before the branches, but returned only when no default host is configured.
        JustObservable emptyResult = new JustObservable<>(list);
        String json = PreferenceStore.getInstance().getString("key_news_result", null);
        // Cached news is used while it is younger than 12 hours.
        if (System.currentTimeMillis() - lastUpdate <= TimeUnit.HOURS.toMillis(12L) && !TextUtils.isEmpty(json)) {
            Objects.requireNonNull(json, "item is null");
            Observable source = new JustObservable<>(json).subscribeOn(IoSchedulers.io).observeOn(MediaPeriodId.getScheduler());
            Mapper mapper = new Mapper() {
                @Override
                public final Object apply(Object o) throws Throwable {
                    String str = (String) o;
                    return (List) new Gson().fromJson(str, new NewsListTypeToken().getType());
                }
            };
            return new MapObservable<>(source, mapper);
        }
        // With no default host configured, the result is an empty list rather than an error.
        if (TextUtils.isEmpty(NetworkConfig.defaultHost)) {
            return emptyResult;
        }
        OooO00o_2 requestAction = OooO00o_2.OooO;
        Observable source = new SourceObservable<>(requestAction).subscribeOn(IoSchedulers.io).observeOn(MediaPeriodId.getScheduler());
        OooO0O0_2 mapper = OooO0O0_2.OooO;
        return new MapObservable<>(source, mapper);
    }

    /**
     * True when any stored item is unread. It is false for an empty entry or a parse failure, and
     * a parse failure also clears the entry.
     */
    public static boolean hasUnreadNews() {
        String json = PreferenceStore.getInstance().getString("key_news_result", "");
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        Gson gson = new Gson();
        try {
            List<NewsAdapterBeans> list = gson.fromJson(json, new TypeToken<List<NewsAdapterBeans>>() {
            }.getType());
            for (NewsAdapterBeans beans : list) {
                if (!beans.isHasRead()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PreferenceStore.getInstance().putString("key_news_result", "");
        }
        return false;
    }
}
