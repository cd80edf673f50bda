package app.request;

import android.content.Context;

import app.core2.DeviceInfo;
import app.network.ApiServiceLocator;
import app.network2.ServerConfigApi;
import app.channel.ChannelUtils;

import com.evtavia.fcm.beans.DialogBeans;
import com.github.dranorix.beans.ResponseFestival;
import com.github.dranorix.repository.beans.ResponseResult;
import com.github.dranorix.repository.beans.ResponseResults;
import com.melvalia.today.fun.App;
import com.melvalia.today.fun.adplatform.beans.AdMessage;
import com.melvalia.today.fun.repository.beans.BodyServerConfig;
import com.melvalia.today.fun.repository.beans.ResponseAdRules;
import com.melvalia.today.fun.repository.beans.ResponseServerBean;
import com.melvalia.today.fun.repository.beans.ResponseServerResultList;
import com.melvalia.today.fun.statistics.repository.beans.SenseStatus;
import com.melvalia.today.fun.statistics.utils.AppConfig;
import com.melvalia.today.fun.statistics.utils.UserManager;

import java.util.List;
import java.util.Map;

import functions.Mapper;

import observables.MapObservable;

import reactive.Observable;

import schedulers.MediaPeriodId;

/**
 * Asks the app server for the ad messages, the dialog messages, the festivals, the remote config,
 * the ad rules and the scene config. Each answer is
 * unwrapped from the server's envelope and arrives on the main thread.
 */
public final class AppRequests {
    /** Paths of the endpoints, relative to the server's base URL. */
    public static final String PATH_AD_MESSAGES = "fetchAdMessages";
    public static final String PATH_DIALOGS = "fetchDialogs";
    public static final String PATH_FESTIVAL = "fetchFestival";
    public static final String PATH_SERVER_BEANS = "fetchServerBeans";
    public static final String PATH_AD_RULES = "fetchAdRules";
    public static final String PATH_SENSE_STATUS = "fetchSenseStatus";
    public static final long PRODUCT_ID = 806;
    public static final int AVER = 2;

    /** An answer's payload out of the server's envelope: one result, or a list of results. */
    private static final Mapper<Object, Object> RESULT = o -> ((ResponseResult<?>) o).result;
    private static final Mapper<Object, Object> RESULTS = o -> ((ResponseResults<?>) o).results;

    public Observable<Map<String, AdMessage>> fetchAdMessages() {
        Observable<ResponseResult<Map<String, AdMessage>>> source = service().fetchAdMessages(PATH_AD_MESSAGES, serverConfig());
        return mapOnMainThread(source, RESULT);
    }

    public Observable<List<DialogBeans>> fetchDialogs() {
        Observable<ResponseServerResultList<DialogBeans>> source = service().fetchDialogs(PATH_DIALOGS, serverConfig());
        return mapOnMainThread(source, (Mapper<Object, Object>) o -> ((ResponseServerResultList<?>) o).results);
    }

    public Observable<List<ResponseFestival>> fetchFestivals() {
        Observable<ResponseResults<ResponseFestival>> source = service().fetchFestival(PATH_FESTIVAL, serverConfig());
        return mapOnMainThread(source, RESULTS);
    }

    public Observable<List<ResponseServerBean>> fetchServerBeans() {
        Observable<ResponseResults<ResponseServerBean>> source = service().fetchServerBeans(PATH_SERVER_BEANS, serverConfig());
        return mapOnMainThread(source, RESULTS);
    }

    public Observable<List<ResponseAdRules>> fetchAdRules() {
        Observable<ResponseResults<ResponseAdRules>> source = service().fetchAdRules(PATH_AD_RULES, serverConfig());
        return mapOnMainThread(source, RESULTS);
    }

    public Observable<Map<String, SenseStatus>> fetchSenseStatus() {
        Observable<ResponseResult<Map<String, SenseStatus>>> source = service().fetchSenseStatus(PATH_SENSE_STATUS, serverConfig());
        return mapOnMainThread(source, RESULT);
    }

    /** The source's answers passed through the mapper, delivered on the main thread. */
    public static Observable mapOnMainThread(Observable source, Mapper mapper) {
        Observable mapped = new MapObservable<>(source, mapper);
        return mapped.observeOn(MediaPeriodId.getScheduler());
    }

    /** The channel the server requests name. */
    public static String channel() {
        return ChannelUtils.transform(UserManager.getInstance().getBuyUserChannel());
    }

    public static ServerConfigApi service() {
        return ApiServiceLocator.getService(ServerConfigApi.class);
    }

    /** The parameters every server-config request carries, read from the device at each call. */
    public static BodyServerConfig serverConfig() {
        Context context = App.getContext();
        return new BodyServerConfig(
                PRODUCT_ID,
                AVER,
                DeviceInfo.getImei(context),
                DeviceInfo.getVersionCode(context),
                DeviceInfo.getVersionName(context),
                channel(),
                AppConfig.getElapsedDays());
    }
}
