/*
 * ObjectEncoder that never encodes: every call throws EncodingException naming the class of the
 * value it was given.
 */
package app.feedback;

import android.support.v4.media.OooO_2;

import com.google.firebase.encoders.EncodingException;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoding.EncoderBuilder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    public UnsupportedTypeEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        EncoderBuilder.Defaults defaults = EncoderBuilder.DEFAULT;
        // The message is the prefix from OooO_2.OooO0O0 with the value's canonical class name
        // appended; a null value throws NullPointerException at getClass.
        throw new EncodingException(OooO_2.OooO0O0("Couldn't find encoder for type ")
                .append(obj.getClass().getCanonicalName()).toString());
    }
}
