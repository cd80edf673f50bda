package encoders;

import java.io.IOException;

/**
 * Receives the single value a ValueEncoder writes.
 */
public interface ValueEncoderContext {
    ValueEncoderContext addString(String value) throws IOException;

    ValueEncoderContext addBoolean(boolean value) throws IOException;
}
