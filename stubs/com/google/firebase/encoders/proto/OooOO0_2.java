// Stand-in for Firebase (com.google.firebase, not served here: firebase-encoders-proto): the protobuf encoder, which
// the app calls under a mangled name. Nothing is sent over a transport here, so it writes no bytes.
package com.google.firebase.encoders.proto;

import java.io.IOException;
import java.io.OutputStream;

public final class OooOO0_2 {

    public void OooO00o(Object value, OutputStream output) throws IOException {
    }
}
