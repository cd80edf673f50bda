package codec;

/** Encodes a value as a JSON string. */
public interface JsonCodec {
    String encode(Object value);
}
