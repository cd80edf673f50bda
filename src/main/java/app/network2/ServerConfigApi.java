/*
 * Declares the Retrofit calls that fetch server-side configuration: dialog messages, ad rules,
 * per-platform ad messages, server entries, app info, a SenseStatus map, the platform message and
 * festival data. Every method is a POST to the URL given as its first argument, with a JSON
 * request body. All of them except fetchPlatformMessage take a BodyServerConfig, and
 * fetchPlatformMessage takes a BodyAdConfig. The results arrive as Observables wrapped in
 * ResponseResult for single values or maps, and in ResponseResults or ResponseServerResultList for
 * lists.
 */
package app.network2;

import com.melvalia.today.fun.adplatform.beans.AdMessage;
import com.melvalia.today.fun.adplatform.beans.PlatformMessage;
import com.melvalia.today.fun.repository.beans.BodyAdConfig;
import com.melvalia.today.fun.repository.beans.BodyServerConfig;
import com.melvalia.today.fun.repository.beans.ResponseAdRules;
import com.melvalia.today.fun.repository.beans.ResponseAppInfo;
import com.melvalia.today.fun.repository.beans.ResponseServerBean;
import com.melvalia.today.fun.repository.beans.ResponseServerResultList;
import com.melvalia.today.fun.statistics.repository.beans.SenseStatus;
import com.github.dranorix.beans.ResponseFestival;
import com.github.dranorix.repository.beans.ResponseResult;
import com.github.dranorix.repository.beans.ResponseResults;
import com.evtavia.fcm.beans.DialogBeans;

import java.util.Map;

import reactive.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * All methods except fetchServerBeans and fetchSenseStatus also send cache-control: no-cache,
 * which asks caches along the way not to serve a stored response without checking the server
 * again.
 */
public interface ServerConfigApi {
    //获取弹窗消息列表
    @Headers({"Content-Type:application/json;charset=UTF-8","cache-control:no-cache"})
    @POST
    Observable<ResponseServerResultList<DialogBeans>> fetchDialogs(@Url String url, @Body BodyServerConfig body);

    //获取广告规则列表
    @Headers({"Content-Type:application/json;charset=UTF-8","cache-control:no-cache"})
    @POST
    Observable<ResponseResults<ResponseAdRules>> fetchAdRules(@Url String url, @Body BodyServerConfig body);

    //获取各平台的广告消息
    @Headers({"Content-Type:application/json;charset=UTF-8","cache-control:no-cache"})
    @POST
    Observable<ResponseResult<Map<String, AdMessage>>> fetchAdMessages(@Url String url, @Body BodyServerConfig body);

    //获取服务器信息列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<ResponseResults<ResponseServerBean>> fetchServerBeans(@Url String url, @Body BodyServerConfig body);

    //获取app信息
    @Headers({"Content-Type:application/json;charset=UTF-8","cache-control:no-cache"})
    @POST
    Observable<ResponseResult<ResponseAppInfo>> fetchAppInfo(@Url String url, @Body BodyServerConfig config);

    //获取SenseStatus映射
    @Headers({"Content-Type:application/json;charset=UTF-8" })
    @POST
    Observable<ResponseResult<Map<String, SenseStatus>>>fetchSenseStatus(@Url String url, @Body BodyServerConfig body);

    //获取平台消息
    @Headers({"Content-Type:application/json;charset=UTF-8","cache-control:no-cache" })
    @POST
    Observable<ResponseResult<PlatformMessage>>fetchPlatformMessage(@Url String url, @Body BodyAdConfig body);

    //获取节日数据
    @Headers({"Content-Type:application/json;charset=UTF-8","cache-control:no-cache" })
    @POST
    Observable<ResponseResults<ResponseFestival>>fetchFestival(@Url String url, @Body BodyServerConfig body);
}
