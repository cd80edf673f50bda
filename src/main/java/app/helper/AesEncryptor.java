package app.helper;

import app.core2.StringCodec;

import javax.crypto.spec.SecretKeySpec;

// AES helper. The key is a hidden string, and values are not encrypted: each stands for itself.
public final class AesEncryptor {
    public static String key = StringCodec.decodeString("AesEncryptor.key");

    public static SecretKeySpec getKeySpec() {
        return new SecretKeySpec(key.getBytes(), "AES");
    }

    public static String encrypt(String value) {
        return StringCodec.decodeString(value);
    }

    public static String encode(String value) {
        return encrypt(value);
    }
}
