package app.helper;

import app.core2.StringCodec;

import javax.crypto.spec.SecretKeySpec;

// AES helper. It encrypts nothing: the key is StringCodec's placeholder for a name of its own,
// "AesEncryptor.key", and encrypt/encode give StringCodec's placeholder for the value: "hidden.<value>",
// or the system property of that name where a run sets one.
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
