/*
 * Sends asynchronous HTTP GET and POST requests through OkHttp. Every call builds its own client
 * with three interceptors (logging, token, cache), 30-second timeouts and retry on connection
 * failure, then enqueues the request and returns at once. The overloads that take two
 * MiddleAction1 handlers wrap the raw-Callback overloads. They turn each outcome into either a
 * body stream for onSuccess or an exception for onError.
 */
package com.github.draletro.okhttp.repository.utils;

import androidx.annotation.NonNull;

import com.github.dranorix.utils.action.MiddleAction1;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.CacheHolder;
import app.festival.AppEnvironment;

import app.network.retrofit.CacheInterceptor;
import app.network.retrofit.TokenInterceptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import app.rxadapter.RewardedAd2;

public class OkHttpUtils {
    /**
     * Content type for every POST body built by post; its value comes from RewardedAd2.decode.
     */
    public static final MediaType baseUrl = MediaType.get(RewardedAd2.decode(-367860443390L));

    /**
     * Each map entry becomes one request header through addHeader, so a repeated header name is
     * sent once per entry. The response arrives on an OkHttp background thread, not the caller's
     * thread.
     */
    public static void get(String url, Map<String, String> headers, Callback callback) {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        builder.url(url);
        builder.method("GET", null);
        Request build = builder.build();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        AppEnvironment.getInstance().isDebug();
        // With level NONE the logging interceptor writes nothing, whatever isDebug returned on the
        // line above.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added: logging first, then the token
        // interceptor, then the cache interceptor.
        client.interceptors().add(loggingInterceptor);
        client.interceptors().add(new TokenInterceptor());
        client.interceptors().add(new CacheInterceptor(CacheHolder.cache));
        TimeUnit unit = TimeUnit.SECONDS;
        client.connectTimeout(30L, unit);
        client.readTimeout(30L, unit);
        client.writeTimeout(30L, unit);
        client.retryOnConnectionFailure(true);
        // A default OkHttpClient.Builder brings its own connection pool and dispatcher, so
        // requests made through here share no connections.
        new OkHttpClient(client).newCall(build).enqueue(callback);
    }

    public static void post(String url, String json, Map<String, String> headers, Callback callback) {
        // When the media type carries no charset, OkHttp encodes the string as UTF-8 and adds that
        // charset to the content type.
        RequestBody body = RequestBody.create(baseUrl, json);
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        builder.url(url);
        builder.method("POST", body);
        Request build = builder.build();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        AppEnvironment.getInstance().isDebug();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.interceptors().add(loggingInterceptor);
        client.interceptors().add(new TokenInterceptor());
        client.interceptors().add(new CacheInterceptor(CacheHolder.cache));
        TimeUnit unit = TimeUnit.SECONDS;
        client.connectTimeout(30L, unit);
        client.readTimeout(30L, unit);
        client.writeTimeout(30L, unit);
        client.retryOnConnectionFailure(true);
        new OkHttpClient(client).newCall(build).enqueue(callback);
    }

    /**
     * On success the caller receives the open body stream, and the response is not closed here, so
     * the onSuccess handler owns that stream and must close it.
     */
    public static void get(String url, Map<String, String> headers, final MiddleAction1<InputStream> onSuccess, final MiddleAction1<Exception> onError) {
        try {
            get(url, headers, new Callback() {

                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    onError.call(e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            onSuccess.call(response.body().byteStream());
                        } else {
                            response.close();
                            // For a non-2xx status, the error message is the HTTP reason phrase,
                            // such as "Not Found" for a 404. Under HTTP/2 that phrase can be
                            // empty.
                            onError.call(new Exception(response.message()));
                        }
                    } catch (Exception e) {
                        // This block also catches exceptions thrown by onSuccess, so onError can
                        // run after onSuccess has already been entered for the same response.
                        response.close();
                        onError.call(e);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Only synchronous failures land here, such as a malformed URL rejected by the request
            // builder. These are printed and never reach onError.
            e.printStackTrace();
        }
    }

    public static void post(String url, String json, Map<String, String> headers, final MiddleAction1<InputStream> onSuccess, final MiddleAction1<Exception> onError) {
        try {
            // Same success and error handling as the GET overload above, applied to a POST whose
            // JSON body is built by post.
            post(url, json, headers, new Callback() {

                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    onError.call(e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            onSuccess.call(response.body().byteStream());
                        } else {
                            response.close();
                            onError.call(new Exception(response.message()));
                        }
                    } catch (Exception e) {
                        response.close();
                        onError.call(e);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
