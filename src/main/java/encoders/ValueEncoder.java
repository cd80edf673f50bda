package encoders;

import java.io.IOException;

/**
 * Writes one kind of value as a single value into a value encoder context.
 */
public interface ValueEncoder<T, C> {
    void encode(T value, C context) throws IOException;
}
