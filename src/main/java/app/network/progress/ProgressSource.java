/*
 * Forwards reads to the underlying source and, after each read, reports the running byte total,
 * the body's content length and an end-of-stream flag to the listener.
 */
package app.network.progress;

import androidx.annotation.NonNull;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {

    public final ProgressResponseBody body;
    public long totalBytesRead = 0;

    public ProgressSource(ProgressResponseBody body, Source source) {
        super(source);
        this.body = body;
    }

    @Override
    public final long read(@NonNull Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);

        // For EOF, -1 is returned
        totalBytesRead += (bytesRead != -1) ? bytesRead : 0;

        ProgressResponseBody progressResponseBody = body;
        // Example: reads of 8192 and 100 bytes followed by EOF report 8192, 8292, then 8292 with
        // done true; the content length may be -1 when the server gives none.
        progressResponseBody.listener.onProgress(progressResponseBody.url,
                totalBytesRead, progressResponseBody.delegate.contentLength(), bytesRead == -1);

        return bytesRead;
    }
}
