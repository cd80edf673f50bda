package com.common.core.utils;

import app.download.AesHexDecryptor;
import app.core2.AppSingleton;

import android.content.Context;
import android.text.TextUtils;

public class DateUtils {
    static {
        // The native library can't be had on this host; without it the key stays null, which
        // AesHexDecryptor does not use.
        try {
            System.loadLibrary("com.common.core");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public static native void getImageDrawable(String first, String second);

    // Key returned by the native library, fetched on first use.
    public static String imageResource;

    public static native String getImageResource(Context context);

    /**
     * The key is fetched from the native library once and then cached. Null or empty text, or any
     * decryption failure, returns the input unchanged.
     */
    public static String transformText(String text) {
        if (imageResource == null) {
            try {
                imageResource = getImageResource(AppSingleton.getInstance().context);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(text)) {
            try {
                return AesHexDecryptor.decrypt(text, imageResource);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return text;
    }
}
