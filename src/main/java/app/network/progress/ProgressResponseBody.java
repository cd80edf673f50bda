package app.network.progress;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download.ProgressListener;

import o00oooOO.oOO;
import o00oooOO.oOO0O0O0;

import o0OoOoOO.OooOOOO_2;
import o0OoOoOO.o00Ooo_2;
import o0OoOoOO.o0Oo0oo_2;

/**
 * Length and type come from the wrapped body. Only the byte source is replaced, so every read goes
 * through progress counting.
 */
public final class ProgressResponseBody extends oOO {

    public final oOO delegate;
    public final ProgressListener listener;
    public final String url;
    public o0Oo0oo_2 cachedSource;

    public ProgressResponseBody(String url, oOO responseBody, ProgressListener listener) {
        this.delegate = responseBody;
        this.listener = listener;
        this.url = url;
    }

    @Override
    @NonNull
    public final OooOOOO_2 source() {
        // The wrapped source is built once and reused. A second wrapper would restart the count at
        // zero over the same underlying stream.
        if (cachedSource == null) {
            cachedSource = (o0Oo0oo_2) o00Ooo_2.OooO0OO(new ProgressSource(this, delegate.source()));
        }

        return cachedSource;
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    @Nullable
    public final oOO0O0O0 contentType() {
        return delegate.contentType();
    }
}
