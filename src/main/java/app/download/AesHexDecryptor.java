package app.download;

import app.core2.StringCodec;

public final class AesHexDecryptor {
    // The hex text is a hidden string: it is not decrypted, and the key is not used
    public static String decrypt(String hexText, String key) {
        return StringCodec.decodeString(hexText);
    }
}
