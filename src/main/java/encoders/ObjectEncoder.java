package encoders;

import java.io.IOException;

/**
 * Writes the fields of one kind of object into an encoder context.
 */
public interface ObjectEncoder<T, C> {
    void encode(T value, C context) throws IOException;
}
