// Stand-in for Firebase (com.google.firebase, not served here: firebase-crashlytics): a file of a crash report's
// files payload (its name and contents) and its builder OooO00o_2, under their mangled names.
package com.google.firebase.crashlytics.internal.model;

public final class OooOO0_2 {
    public final String filename;
    public final byte[] contents;

    OooOO0_2(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class OooO00o_2 {
        private String filename;
        private byte[] contents;

        public OooO00o_2 OooO0OO(String filename) {
            this.filename = filename;
            return this;
        }

        public OooO00o_2 OooO0O0(byte[] contents) {
            this.contents = contents;
            return this;
        }

        public OooOO0_2 OooO00o() {
            return new OooOO0_2(filename, contents);
        }
    }
}
