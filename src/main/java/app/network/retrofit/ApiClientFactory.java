package app.network.retrofit;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.core.CacheHolder;
import app.festival.AppEnvironment;

import reactive.Scheduler;

import threading.IoSchedulers;

import app.rxadapter.OooOO0_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP client and Retrofit instance, so the order of interceptors, call adapters and
 * converters is decided here.
 */
public final class ApiClientFactory {

    @NonNull
    public static Retrofit createClient(String baseUrlStr, int timeoutSeconds) {
        // Logging interceptor, kept at level NONE
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        AppEnvironment.getInstance().reset();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Interceptors run in insertion order: logging, then the header rewrite, then the progress
        // wrapping of the response body.
        clientBuilder.interceptors().add(loggingInterceptor);
        clientBuilder.interceptors().add(new TokenInterceptor());
        clientBuilder.interceptors().add(new CacheInterceptor(CacheHolder.cache));
        clientBuilder.retryOnConnectionFailure(true);
        clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        // The last two timeouts are double the first; with 10 seconds the first gets 10 and the
        // others get 20.
        clientBuilder.readTimeout(timeoutSeconds * 2, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(timeoutSeconds * 2, TimeUnit.SECONDS);

        OkHttpClient client = clientBuilder.build();

        // Call Adapter Factory
        Scheduler scheduler = IoSchedulers.io;
        Objects.requireNonNull(scheduler, "scheduler == null");

        // Converter Factory
        Gson gson = new Gson();

        // Baseurl Verification: Retrofit refuses a base URL that does not end in /. Supplied
        // adapters come before the platform defaults, so the adapter built with the scheduler
        // takes precedence over the executor one; the built-in converter is tried before Gson.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrlStr)
                .addCallAdapterFactory(new OooOO0_2(scheduler))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
