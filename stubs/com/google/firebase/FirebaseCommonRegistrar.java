// Stand-in for Firebase (com.google.firebase, not served here: firebase-common): FirebaseCommonRegistrar. The app
// calls its value cleaner under a mangled name, for an installer package name that goes into a
// library-version string.
package com.google.firebase;

public final class FirebaseCommonRegistrar {

    private FirebaseCommonRegistrar() {
    }

    /** The value with spaces and slashes (which would break a "name/version" string) made '_'. */
    public static String OooO00o(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
