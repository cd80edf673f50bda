package app.core;

import app.download.ProgressListener;

/**
 * Holds the progress listener that every API client hands to its CacheInterceptor. Nothing in the
 * app listens to that progress, so it reports to no one.
 */
public final class CacheHolder {
    public static final ProgressListener cache = (url, bytesRead, contentLength, done) -> {
    };
}
