// Stand-in for Firebase (com.google.firebase, not served here: firebase-encoders-proto): Protobuf, the field
// annotation that gives a field's protobuf tag.
package com.google.firebase.encoders.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
    int tag();
}
