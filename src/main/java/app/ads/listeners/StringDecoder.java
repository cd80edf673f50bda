package app.ads.listeners;

// Called after a hidden string has been looked up. Takes no key and resolves nothing.
public final class StringDecoder {
    public static void init() {
    }

    public static void decodeString() {
    }
}
