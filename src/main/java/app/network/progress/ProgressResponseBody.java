/*
 * Wraps another response body so that reading it reports download progress to a listener, tagged
 * with the request URL, while length and media type come straight from the wrapped body.
 */
package app.network.progress;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download.ProgressListener;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {

    public final ResponseBody delegate;
    public final ProgressListener listener;
    public final String url;
    public BufferedSource cachedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody, ProgressListener listener) {
        this.delegate = responseBody;
        this.listener = listener;
        this.url = url;
    }

    @Override
    @NonNull
    public final BufferedSource source() {
        // The wrapped source is built once and cached, so every caller shares one buffer and one
        // byte counter; building a new wrapper on each call would restart the count.
        if (cachedSource == null) {
            cachedSource = Okio.buffer(new ProgressSource(this, delegate.source()));
        }

        return cachedSource;
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    @Nullable
    public final MediaType contentType() {
        return delegate.contentType();
    }
}
