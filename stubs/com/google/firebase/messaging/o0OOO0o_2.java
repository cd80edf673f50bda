// Stand-in for Firebase (com.google.firebase, not served here: firebase-messaging): the holder of the messaging
// event's protobuf encoder (field OooO00o), under its mangled name.
package com.google.firebase.messaging;

import com.google.firebase.encoders.proto.OooOO0_2;

public final class o0OOO0o_2 {
    public static final OooOO0_2 OooO00o = new OooOO0_2();

    private o0OOO0o_2() {
    }
}
