package app.network.retrofit;

import java.io.IOException;

import app.download.ProgressListener;
import app.network.progress.ProgressResponseBody;

import o00oooOO.oOO0O0;
import o00oooOO.ooooO0O0;

import o00ooooo.h;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps every response body so that reads report progress to the listener, keyed by the request
 * URL.
 */
public final class CacheInterceptor implements oOO0O0 {
    public ProgressListener cache;

    public CacheInterceptor(ProgressListener listener) {
        this.cache = listener;
    }

    @Override
    @NotNull
    public final ooooO0O0 intercept(@NotNull oOO0O0.OooO00o_2 chain) throws IOException {
        h realChain = (h) chain;
        
        // Proceeds first, then replaces only the body. Status and headers are copied from the
        // original response.
        ooooO0O0 original = realChain.OooO00o(realChain.OooO0o);
        ooooO0O0.OooO00o_2 originalBuilder = new ooooO0O0.OooO00o_2(original);
        
        originalBuilder.OooO0oO = new ProgressResponseBody(
                realChain.OooO0o.OooO0O0.OooOO0O().toString(),
                original.OooOOOo,
                cache
        );
        return originalBuilder.OooO0O0();
    }
}
