// Stand-in for com.inmobi.media.g6 (InMobi SDK internal, obfuscated): the SDK's event and telemetry
// reporter; nothing is reported.
package com.inmobi.media;

public class g6 {
    public static void c(g6 reporter, String event) {
    }

    public static void c(g6 reporter, String key, String value) {
    }

    public static void d(g6 reporter, String key, String value) {
    }
}
