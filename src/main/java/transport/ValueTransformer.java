package transport;

/** Turns an event's value into the payload a transport sends (the encoded bytes). */
public interface ValueTransformer {
    Object apply(Object value);
}
