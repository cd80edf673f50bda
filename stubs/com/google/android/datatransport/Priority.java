// Stand-in for Google datatransport (com.google.android.datatransport:transport-api/-runtime, not in the local repository): Priority.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
