/*
 * Runs an ad waterfall: logEvent takes the LogStatus entries of a LogRequest, picks one, removes
 * it from the list, and starts the Full, Banner or Native loader for that entry's platform and
 * format. When an entry is skipped because its unit id is empty, its platform is locked, its limit
 * check fails or its format is not handled, logEvent calls itself on the same request. Each call
 * shrinks the list by one, so the chain ends once a loader is started, a check fails, or the list
 * is empty. Each loader receives this instance and the request, so it can reach the entries that
 * are left.
 */
package com.melvalia.today.fun.statistics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.melvalia.today.fun.statistics.api.StatManager;
import com.melvalia.today.fun.statistics.api.StatisticsApi;
import com.melvalia.today.fun.statistics.constant.PlatformName;
import com.melvalia.today.fun.statistics.platform.banner.BannerAdcolony;
import com.melvalia.today.fun.statistics.platform.banner.BannerAdmob;
import com.melvalia.today.fun.statistics.platform.banner.BannerInmobi;
import com.melvalia.today.fun.statistics.platform.banner.BannerIronSource;
import com.melvalia.today.fun.statistics.platform.banner.BannerMax;
import com.melvalia.today.fun.statistics.platform.banner.BannerMintegral;
import com.melvalia.today.fun.statistics.platform.banner.BannerMobileFuse;
import com.melvalia.today.fun.statistics.platform.banner.BannerVungle;
import com.melvalia.today.fun.statistics.platform.full.FullAdcolony;
import com.melvalia.today.fun.statistics.platform.full.FullAdmob;
import com.melvalia.today.fun.statistics.platform.full.FullInmobi;
import com.melvalia.today.fun.statistics.platform.full.FullIronSource;
import com.melvalia.today.fun.statistics.platform.full.FullMax;
import com.melvalia.today.fun.statistics.platform.full.FullMintegral;
import com.melvalia.today.fun.statistics.platform.full.FullMobileFuse;
import com.melvalia.today.fun.statistics.platform.full.FullVungle;
import com.melvalia.today.fun.statistics.platform.nativead.NativeAdmob;
import com.melvalia.today.fun.statistics.platform.nativead.NativeInmobi;
import com.melvalia.today.fun.statistics.platform.nativead.NativeMax;
import com.melvalia.today.fun.statistics.platform.nativead.NativeMintegral;
import com.melvalia.today.fun.statistics.platform.nativead.NativeMobileFuse;
import com.melvalia.today.fun.statistics.repository.beans.LogStatus;
import com.melvalia.today.fun.statistics.utils.AppConfig;
import com.melvalia.today.fun.statistics.core.L;
import com.melvalia.today.fun.statistics.core.LogRequest;

import app.helper.UsageLimiter;

import app.strings2.LongEncoder;

public class StatisticsUtil {

    /**
     * Shared instance created lazily by getInstance. It is public, so callers may also read or
     * replace it directly.
     */
    public static StatisticsUtil instance;

    /**
     * Context used for the network check in logEvent. getInstance fills it with the application
     * object from StatisticsApi.
     */
    public Context context;
    /**
     * API taken from StatManager when the object is built. isLocked checks it for null before use.
     */
    public StatisticsApi statisticsApi;

    public StatisticsUtil(Context context){
        this.context = context;
        statisticsApi = StatManager.getInstance().getStatisticsApi();
    }

    /**
     * The context argument is not used. The instance is always built from StatManager's
     * application, so every caller shares one object tied to that application.
     */
    public static StatisticsUtil getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsUtil(StatManager.getInstance().getStatisticsApi().getApplication());
        }
        return instance;
    }

    /**
     * Defers to StatisticsApi for the lock state of a platform key. If no API is set, it returns
     * false, so nothing counts as locked.
     */
    public boolean isLocked(String key) {
        if (statisticsApi != null) {
            return statisticsApi.isLocked(key);
        }
        return false;
    }

    /**
     * Tries one entry of the request per call and moves to the next entry by calling itself. The
     * request's status list is changed in place, and the entry being tried is removed before its
     * loader starts.
     */
    public void logEvent(final LogRequest request){
        L.log(LongEncoder.encode(521779760502445891L));
        // Stays false unless there is a context, the service lookup returns a ConnectivityManager,
        // and the active network reports itself connected. A null context or manager counts as
        // offline.
        boolean isNetAvaliable = false;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(LongEncoder.encode(521787328234821443L));
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    isNetAvaliable = true;
                }
            }
        }

        // With no network the whole request fails at once. No entry is removed and the callback's
        // onCustomFail is called, if a callback is set.
        if(!isNetAvaliable){
            L.log(LongEncoder.encode(521779730437674819L));
            if(request.getLogCallback() != null){
                request.getLogCallback().onCustomFail(LongEncoder.encode(521779670308132675L));
            }
            return;
        }

        //首先判断有无能够进行渲染的对象
        if(request.getLogStatuses() == null || request.getLogStatuses().isEmpty()){
            // This is also how a chain of skipped entries ends: once every entry has been removed,
            // the next call arrives here and reports a failure.
            L.log(LongEncoder.encode(521779623063492419L));
            if(request.getLogCallback() != null){
                request.getLogCallback().onCustomFail(LongEncoder.encode(521779562933950275L));
            }
            return;
        }

        // Holds the entry to try. A ready, recently loaded Max full-screen ad in the list wins
        // over list order; otherwise the first entry is taken.
        LogStatus findStatus = null;
        //先判断有没有专门的preload对象，有preload对象的话就优先进行渲染
        for(LogStatus logStatus : request.getLogStatuses()){
            //Max的Full渲染还有时效性。检测最后成功加载的Max Full是否在30分钟内，在30分钟内才能启用到此模式
            if(logStatus.name == 9 && StatManager.getInstance().isHasMax()){
                // Only platform 9 with type 2 is considered, and only when StatManager reports the
                // Max SDK as present. The cached FullMax is looked up by the entry's adid.
                if(logStatus.type == 2){
                    FullMax fullMax = (FullMax) FullMax.adCache.get(logStatus.adid);
                    // The cached ad must have been loaded under 1,800,000 ms (30 minutes) ago. For
                    // example, an ad loaded 20 minutes ago gives 1,200,000 and qualifies, while
                    // one loaded 31 minutes ago gives 1,860,000 and is passed over. It must also
                    // report isReady.
                    if(fullMax != null && System.currentTimeMillis() - fullMax.getLoadTime() < 1800000){
                        if(fullMax.getMaxFullAd() != null && fullMax.getMaxFullAd().isReady()){
                            findStatus = logStatus;
                            break;
                        }
                    }
                }
            }
        }

        // Records whether the preload path was taken. This flag later exempts the entry from the
        // activity check.
        boolean isFounePreLoadFull = (findStatus != null);

        if(findStatus == null){
            findStatus = request.getLogStatuses().get(0);
        }

        // Removing the entry before loading ensures each recursive call sees a shorter list.
        // Without this, a skipped entry would be picked again and the recursion would never end.
        request.getLogStatuses().remove(findStatus);

        if (isFounePreLoadFull) {
            L.log(LongEncoder.encode(521779434084931395L));
        }

        // With AppConfig.fl_config equal to 1, type 2 and type 3 entries may load without a live
        // activity.
        boolean isOpenPreLoadFull = AppConfig.fl_config == 1;

        // Type 2 and type 3 entries with no ready preload need an activity that exists and is not
        // destroyed. If that fails, the whole request is failed instead of moving on to the next
        // entry.
        if ((findStatus.type == 2 || findStatus.type == 3) && !isFounePreLoadFull && !isOpenPreLoadFull) {
            if ((request.getActivity() == null || request.getActivity().isDestroyed())) {
                L.log(LongEncoder.encode(521779339595650883L));
                if (request.getLogCallback() != null) {
                    request.getLogCallback().onCustomFail(LongEncoder.encode(521779227926501187L));
                }
                return;
            }
        }

        // The unit id is resolved from the entry's adid through the request. An empty or null
        // result drops the entry and moves to the next one.
        String unitid = request.getAdUnitId(findStatus.adid);
        if (TextUtils.isEmpty(unitid)) {
            logEvent(request);
            return;
        }

        L.log(LongEncoder.encode(521779137732187971L) + findStatus);

        // Cleared when a platform branch meets a type it has no loader for. Control then falls
        // through to the final log and the next entry, instead of returning.
        boolean handle = true;
        // Admob runs only when its SDK is present, like the other platforms. Each format also
        // needs a separate UsageLimiter check: canShowSecond for type 2, shouldShowFirst for types
        // 1 and 5, and canShowThird for types 0 and 3. It also needs the platform name for 0 to be
        // unlocked.
        if (findStatus.name == 0 && StatManager.getInstance().isHasAdmobSDK()) {
            if (findStatus.type == 2) {
                if (UsageLimiter.canShowSecond() && !isLocked(PlatformName.getName(0))) {
                    // Starting a loader ends this call. Moving to later entries is then left to
                    // code that holds this instance and the request.
                    new FullAdmob(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Admob Full \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else if (findStatus.type == 1 || findStatus.type == 5) {
                if (UsageLimiter.shouldShowFirst() && !isLocked(PlatformName.getName(0))) {
                    new BannerAdmob(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Admob Banner \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else if (findStatus.type == 0 || findStatus.type == 3) {
                if (UsageLimiter.canShowThird() && !isLocked(PlatformName.getName(0))) {
                    new NativeAdmob(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Admob Native \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else {
                handle = false;
            }
            if (handle) {
                return;
            }
        } else if (findStatus.name == 7 && StatManager.getInstance().isHasYahooSDK()) {
            // Platform 7 with its SDK present never loads anything here. The entry is dropped and
            // the next one is tried.
            logEvent(request);
            return;
        }  else if (findStatus.name == 9 && StatManager.getInstance().isHasMax()) {
            // For Max, Inmobi, Mintegral and MobileFuse, only the platform lock is checked before
            // loading, with no UsageLimiter gate. Type 2 builds a Full loader, types 1 and 5 a
            // Banner loader, and types 0 and 3 a Native loader.
            if (findStatus.type == 2) {
                if (!isLocked(PlatformName.getName(9))) {
                    new FullMax(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Max Full \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else if (findStatus.type == 1 || findStatus.type == 5) {
                if (!isLocked(PlatformName.getName(9))) {
                    new BannerMax(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Max Banner \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else if (findStatus.type == 0 || findStatus.type == 3) {
                if (!isLocked(PlatformName.getName(9))) {
                    new NativeMax(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Max Native \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else {
                handle = false;
            }
            if (handle) {
                return;
            }
        } else if (findStatus.name == 4 && StatManager.getInstance().isHasIronSourceSDK()) {
            // IronSource has Banner and Full loaders only. Types 0 and 3 clear handle and fall
            // through to the next entry.
            if (findStatus.type == 1 || findStatus.type == 5) {
                if (!isLocked(PlatformName.getName(4))) {
                    new BannerIronSource(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("IronSource Banner \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else if (findStatus.type == 2) {
                if (!isLocked(PlatformName.getName(4))) {
                    new FullIronSource(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("IronSource Full \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else {
                handle = false;
            }
            if (handle) {
                return;
            }
        } else if (findStatus.name == 13 && StatManager.getInstance().isHasInmobiSDK()) {
            if (findStatus.type == 2) {
                if (!isLocked(PlatformName.getName(13))) {
                    new FullInmobi(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("InMobi Full \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else if (findStatus.type == 1 || findStatus.type == 5) {
                if (!isLocked(PlatformName.getName(13))) {
                    new BannerInmobi(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("InMobi Banner \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else if (findStatus.type == 0 || findStatus.type == 3) {
                if (!isLocked(PlatformName.getName(13))) {
                    new NativeInmobi(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("InMobi Native \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else {
                handle = false;
            }
            if (handle) {
                return;
            }
        } else if (findStatus.name == 11 && StatManager.getInstance().isHasMintegralSDK()) {
            if (findStatus.type == 2) {
                if (!isLocked(PlatformName.getName(11))) {
                    new FullMintegral(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Mintegral Full \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else if (findStatus.type == 1 || findStatus.type == 5) {
                if (!isLocked(PlatformName.getName(11))) {
                    new BannerMintegral(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Mintegral Banner \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else if (findStatus.type == 0 || findStatus.type == 3) {
                if (!isLocked(PlatformName.getName(11))) {
                    new NativeMintegral(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Mintegral Native \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else {
                handle = false;
            }
            if (handle) {
                return;
            }
        } else if (findStatus.name == 14 && StatManager.getInstance().isHasVungleSDK()) {
            // Vungle, like IronSource and Adcolony below, has no Native loader here. A type 0 or
            // type 3 entry for it is skipped.
            if (findStatus.type == 1 || findStatus.type == 5) {
                if (!isLocked(PlatformName.getName(14))) {
                    new BannerVungle(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Vungle Banner \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else if (findStatus.type == 2) {
                if (!isLocked(PlatformName.getName(14))) {
                    new FullVungle(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Vungle Full \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else {
                handle = false;
            }
            if (handle) {
                return;
            }
        } else if (findStatus.name == 6 && StatManager.getInstance().isHasAdcolonySDK()) {
            if (findStatus.type == 1 || findStatus.type == 5) {
                if (!isLocked(PlatformName.getName(6))) {
                    new BannerAdcolony(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("AdColony Banner \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else if (findStatus.type == 2) {
                if (!isLocked(PlatformName.getName(6))) {
                    new FullAdcolony(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                } else {
                    L.log("Adcolony Full \u6b21\u6570\u9650\u5236!");
                    logEvent(request);
                }
            } else {
                handle = false;
            }
            if (handle) {
                return;
            }
        } else if (findStatus.name == 15 && StatManager.getInstance().isHasMobileFuseSDK()) {
            // MobileFuse also needs a non-null activity for every format, including banners.
            // Without one, handle stays true, but the branch is never entered, so control reaches
            // the fallback at the bottom.
            if (request.getActivity() != null) {
                if (findStatus.type == 2) {
                    if (!isLocked(PlatformName.getName(15))) {
                        new FullMobileFuse(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                    } else {
                        L.log("MobileFuse Full \u6b21\u6570\u9650\u5236!");
                        logEvent(request);
                    }
                } else if (findStatus.type == 1 || findStatus.type == 5) {
                    if (!isLocked(PlatformName.getName(15))) {
                        new BannerMobileFuse(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                    } else {
                        L.log("MobileFuse Banner \u6b21\u6570\u9650\u5236!");
                        logEvent(request);
                    }
                } else if (findStatus.type == 0 || findStatus.type == 3) {
                    if (!isLocked(PlatformName.getName(15))) {
                        new NativeMobileFuse(request.getActivity(), request.getSenseName(), unitid, findStatus, this, request).load();
                    } else {
                        L.log("MobileFuse Native \u6b21\u6570\u9650\u5236!");
                        logEvent(request);
                    }
                } else {
                    handle = false;
                }
                if (handle) {
                    return;
                }
            }
        }

        // Reached when the platform number is unknown, its SDK is absent, its format is unhandled,
        // or MobileFuse has no activity. The entry has already been removed, so the recursive call
        // tries the next one or ends with a failure.
        L.log(LongEncoder.encode(521779107667416899L) + findStatus);
        logEvent(request);
    }

    /**
     * Returns the context stored at construction. When built through getInstance, this is the
     * application from StatisticsApi.
     */
    public Context getContext() {
        return context;
    }
}
