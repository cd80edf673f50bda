/*
 * Holds two lazily built Retrofit clients. getService creates the first on its first call and
 * reuses it afterwards, while ServiceHolder builds the second, with 150 instead of 15, when that
 * class is first initialized.
 */
package app.network;

import app.permission.ui.FileDownloadService;

import app.network.retrofit.ApiClientFactory;

import app.rxadapter.RewardedAd2;

import retrofit2.Retrofit;

// Lazy init
public class ApiServiceLocator {

    public static Retrofit retrofit;
    public static Retrofit fallbackRetrofit;

    public static <T> T getService(Class<T> serviceClass) {
        if (retrofit == null) {
            // Built once, then reused for every service interface requested later.
            retrofit = ApiClientFactory.createClient(RewardedAd2.decode(-668508154110L), 15);
        }

        return retrofit.create(serviceClass);
    }

    public static final class ServiceHolder {
        public static FileDownloadService service;

        static {
            if (fallbackRetrofit == null)
                fallbackRetrofit = ApiClientFactory.createClient(RewardedAd2.decode(-767292401918L), 150);
            service = fallbackRetrofit
                    .create(FileDownloadService.class);
        }
    }
}
