package app.download;

/**
 * Told after every read of a response body: the request URL, the bytes read so far, the body's
 * length (-1 when unknown) and whether the body has ended.
 */
public interface ProgressListener {
    void onProgress(String url, long bytesRead, long contentLength, boolean done);
}
