/*
 * Rewrites headers on outgoing requests whose URL contains any pattern from the shared environment
 * config: one header is removed and another is added with a transformed value ending in 806. The
 * patterns are read again on every call, and other requests pass through unchanged.
 */
package app.network.retrofit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import app.channel.ChannelUtils;
import app.festival.AppEnvironment;

import app.rxadapter.RewardedAd2;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class TokenInterceptor implements Interceptor {

    static {
        RewardedAd2.getString(-260486260990L);
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder();

        HttpUrl url = request.url();

        try {
            // ---------- Endpoint Match ----------
            boolean matches = false;
            for (String path : (ArrayList<String>) AppEnvironment.getInstance().config.getUrlPatterns()) {
                // This is a plain substring match on the whole URL text, so a pattern can match
                // the host, path or query; the first hit ends the search.
                if (url.toString().contains(path)) {
                    matches = true;
                    break;
                }
            }

            if (matches) {
                String removedHeader = RewardedAd2.getString(-58622798078L);
                requestBuilder.removeHeader(removedHeader);

                String headerName = RewardedAd2.getString(-105867438334L);

                String headerValue = ChannelUtils.transform(RewardedAd2.getString(-153112078590L));

                Objects.requireNonNull(AppEnvironment.getInstance().config);

                requestBuilder.addHeader(headerName, headerValue + "806");
            }
        } catch (Exception e) {
            // A failure is only printed; the request still proceeds with whatever header changes
            // had already been applied to the builder.
            e.printStackTrace();
        }

        return chain.proceed(requestBuilder.build());
    }
}
