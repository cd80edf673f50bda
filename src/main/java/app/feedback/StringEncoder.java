/*
 * ValueEncoder that writes a String value into a ValueEncoderContext through addString; the shared
 * INSTANCE holds no fields.
 */
package app.feedback;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;
import encoding.EncoderBuilder;

public final class StringEncoder implements ValueEncoder {
    public static final StringEncoder INSTANCE = new StringEncoder();

    public StringEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive as Object, so a non-String value or a context of another type
        // fails with ClassCastException.
        String value = (String) obj;
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        EncoderBuilder.Defaults defaults = EncoderBuilder.DEFAULT;
        context.addString(value);
    }
}
