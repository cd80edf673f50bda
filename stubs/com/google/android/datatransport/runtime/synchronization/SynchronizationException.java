// Stand-in for Google datatransport (com.google.android.datatransport:transport-api/-runtime, not in the local repository): SynchronizationException.
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
