package app.core2;

import app.ads.listeners.CodecUtils;

public final class StringCodec {
    // Decodes a packed string: the magic value selects the start offset in the chunk table,
    // the first decoded char is the length, and each following char is unmasked in turn.
    public static String decodeString(long magic, String[] chunks) {
        long low = 0xffffffffL & magic;
        long mixed = (low ^ (low >>> 33)) * 7109453100751455733L;
        long state = CodecUtils.scramble(((mixed ^ (mixed >>> 28)) * -3808689974395783757L) >>> 32);
        long next = CodecUtils.scramble(state);
        int offset = (int) ((magic >>> 32) ^ ((state >>> 32) & 0xffffL) ^ ((next >>> 16) & ~0xffffL));
        // Chunks hold 8191 chars each. Offset 8200, for example, reads chunk 1 at index 9.
        long h2 = CodecUtils.scramble(next) ^ (((long) chunks[offset / 8191].charAt(offset % 8191)) << 32);
        // Masking to 16 bits limits the decoded length to 0 through 65535 chars.
        int length = (int) ((h2 >>> 32) & 0xffffL);
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            int index = offset + i + 1;
            h2 = CodecUtils.scramble(h2) ^ (((long) chunks[index / 8191].charAt(index % 8191)) << 32);
            buf[i] = (char) (int) ((h2 >>> 32) & 0xffffL);
        }
        return new String(buf);
    }

    /**
     * The app's hidden strings are not decoded: a key stands for itself. Returns the value of the
     * system property {@code hidden.<key>} when one is set, otherwise the placeholder
     * {@code hidden.<key>}, the same for every call with that key.
     */
    public static String decodeString(String key) {
        String name = "hidden." + key;
        return System.getProperty(name, name);
    }

    public static String decodeString(long key) {
        return decodeString(String.valueOf(key));
    }
}
