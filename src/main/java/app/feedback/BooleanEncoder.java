/*
 * ValueEncoder that writes a Boolean value into a ValueEncoderContext through addBoolean; the
 * shared INSTANCE holds no fields.
 */
package app.feedback;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;
import encoding.EncoderBuilder;

public final class BooleanEncoder implements ValueEncoder {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    public BooleanEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive as Object, so a non-Boolean value or a context of another type
        // fails with ClassCastException.
        Boolean value = (Boolean) obj;
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        EncoderBuilder.Defaults defaults = EncoderBuilder.DEFAULT;
        context.addBoolean(value);
    }
}
