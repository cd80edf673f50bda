package app.network.retrofit;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.core.CacheHolder;
import app.festival.AppEnvironment;

import o00oOOOO.o00O00o0_2;

import o00oooOO.oOO0O00O;
import o00oooOO.oOO0OO0O;

import o0O00OoO.OooO0o_2;

import app.rxadapter.OooOO0_2;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.OooOOO_2;
import retrofit2.OooO_2;
import retrofit2.o00Oo0_2;
import retrofit2.o0ooOOo_2;
import retrofit2.oo0o0Oo_2;

/**
 * Builds the HTTP client and Retrofit instance by hand, so the order of interceptors, call
 * adapters and converters is decided here.
 */
public final class ApiClientFactory {

    @NonNull
    public static oo0o0Oo_2 createClient(String baseUrlStr, int timeoutSeconds) {
        // Logging interceptor, kept at level NONE
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        AppEnvironment.getInstance().reset();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        oOO0OO0O.OooO00o_2 clientBuilder = new oOO0OO0O.OooO00o_2();
        // Interceptors run in insertion order: logging, then the header rewrite, then the progress
        // wrapping of the response body.
        clientBuilder.OooO0OO.add(loggingInterceptor);
        clientBuilder.OooO0OO.add(new TokenInterceptor());
        clientBuilder.OooO0OO.add(new CacheInterceptor(CacheHolder.cache));
        clientBuilder.OooO0o = true;
        clientBuilder.OooO0O0(timeoutSeconds, TimeUnit.SECONDS);
        // The last two timeouts are double the first; with 10 seconds the first gets 10 and the
        // others get 20.
        clientBuilder.OooO0Oo(timeoutSeconds * 2);
        clientBuilder.OooO0OO(timeoutSeconds * 2, TimeUnit.SECONDS);

        oOO0OO0O client = new oOO0OO0O(clientBuilder);

        // Retrofit pieces assembled by hand
        o0ooOOo_2 platform = o0ooOOo_2.OooO0OO;
        List converterFactories = new ArrayList<>();
        List<retrofit2.OooO0OO_2.OooO00o_2> callAdapterFactories = new ArrayList<>();

        // Baseurl Verification
        oOO0O00O.OooO00o_2 urlBuilder = new oOO0O00O.OooO00o_2();
        urlBuilder.OooO0o0(null, baseUrlStr);
        oOO0O00O baseUrl = urlBuilder.OooO0O0();
        List<String> pathSegments = baseUrl.OooO0oO;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        // Call Adapter Factory
        o00O00o0_2 scheduler = o00oOo00.OooOOO0_2.OooO00o;
        Objects.requireNonNull(scheduler, "scheduler == null");
        callAdapterFactories.add(new OooOO0_2(scheduler));

        // Converter Factory
        Gson gson = new Gson();
        converterFactories.add(new OooO0o_2(gson));

        // Validation and Finalization
        Executor executor = platform.OooO00o();

        // Supplied adapters come before the platform defaults, so the adapter built with the
        // scheduler takes precedence over the executor one.
        List<retrofit2.OooO0OO_2.OooO00o_2> adapters = new ArrayList<>(callAdapterFactories);
        OooOOO_2 executorFactory = new OooOOO_2(executor);
        adapters.addAll(platform.OooO00o
                ? Arrays.asList(OooO_2.OooO00o, executorFactory)
                : Collections.singletonList(executorFactory));

        // The capacity is exact: the built-in converter, the Gson converter, plus one when the
        // platform flag is set, giving 2 or 3.
        int totalConverters = 1 + converterFactories.size() + (platform.OooO00o ? 1 : 0);
        List converters = new ArrayList<>(totalConverters);
        // The built-in converter is first, so it is tried before Gson.
        converters.add(new retrofit2.OooO00o_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.OooO00o ? Collections.singletonList(o00Oo0_2.OooO00o) : Collections.emptyList());

        return new oo0o0Oo_2(
                client,
                baseUrl,
                Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapters),
                executor
        );
    }
}
