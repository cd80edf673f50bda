/*
 * Wraps a Uri so that equality, hash code and string form all delegate to it, letting identical
 * thumbnail URIs compare equal. A null uri makes hashCode, toString and equals against another
 * UriKey throw NullPointerException.
 */
package app.rss;

import android.net.Uri;

/**
 * Immutable, thread-safe.
 */
public final class UriKey {
    public final Uri uri;

    public UriKey(Uri u) {
        this.uri = u;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof UriKey) {
            return uri.equals(((UriKey) o).uri);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
