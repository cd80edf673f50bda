/*
 * Lets the request go down the chain first, then rebuilds the response with its body wrapped so
 * that reading it reports progress to the stored listener.
 */
package app.network.retrofit;

import java.io.IOException;

import app.download.ProgressListener;
import app.network.progress.ProgressResponseBody;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class CacheInterceptor implements Interceptor {
    public ProgressListener cache;

    public CacheInterceptor(ProgressListener listener) {
        this.cache = listener;
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Response original = chain.proceed(chain.request());
        Response.Builder originalBuilder = original.newBuilder();
        
        // The URL comes from the request this interceptor received; progress fires only as the
        // caller consumes the body, not during interception.
        originalBuilder.body(new ProgressResponseBody(
                chain.request().url().toString(),
                original.body(),
                cache
        ));
        return originalBuilder.build();
    }
}
