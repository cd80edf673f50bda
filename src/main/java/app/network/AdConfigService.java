package app.network;

import app.network2.ServerConfigApi;

import com.github.dranorix.repository.beans.ResponseResult;
import com.melvalia.today.fun.adplatform.beans.PlatformMessage;
import com.melvalia.today.fun.repository.beans.BodyAdConfig;

import reactive.Observable;

/**
 * Asks the server for one house-ad message. The answer comes in the server's envelope; the caller
 * unwraps it and picks the threads.
 */
public final class AdConfigService {

    public static Observable<ResponseResult<PlatformMessage>> fetchAdConfig(String url, BodyAdConfig body) {
        return ApiServiceLocator.getService(ServerConfigApi.class).fetchPlatformMessage(url, body);
    }
}
