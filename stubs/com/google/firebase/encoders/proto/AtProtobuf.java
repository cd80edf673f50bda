// Stand-in for Firebase (com.google.firebase, not served here: firebase-encoders-proto): AtProtobuf, which builds a
// Protobuf annotation value for a tag.
package com.google.firebase.encoders.proto;

import java.lang.annotation.Annotation;

/**
 * The tag is a public field here; the library's builder sets it, and an int encoding, through
 * methods.
 */
public final class AtProtobuf {

    public int tag;

    public Protobuf build() {
        final int builtTag = tag;
        return new Protobuf() {
            @Override
            public int tag() {
                return builtTag;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return Protobuf.class;
            }

            @Override
            public boolean equals(Object other) {
                return other instanceof Protobuf && ((Protobuf) other).tag() == builtTag;
            }

            @Override
            public int hashCode() {
                return (127 * "tag".hashCode()) ^ builtTag;
            }

            @Override
            public String toString() {
                return "@com.google.firebase.encoders.proto.Protobuf(tag=" + builtTag + ")";
            }
        };
    }
}
