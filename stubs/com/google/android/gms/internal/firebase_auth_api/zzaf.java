// Stand-in for Firebase Auth internals (com.google.firebase:firebase-auth, not served): zzaf, a string
// splitter on one character: zzb(separator) makes it, zzd(text) splits.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.List;

public final class zzaf {

    private final char separator;

    private zzaf(char separator) {
        this.separator = separator;
    }

    public static zzaf zzb(char separator) {
        return new zzaf(separator);
    }

    /** The parts between separators, empty parts included. */
    public List<String> zzd(CharSequence text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == separator) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }
}
