// Stand-in for Google datatransport (com.google.android.datatransport:transport-api/-runtime, not in the local repository): LogEventDropped and the reasons an event is
// dropped (the names are the library's, INVALID_PAYLOD included).
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {

    private LogEventDropped() {
    }

    public enum Reason {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }
}
