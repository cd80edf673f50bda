// Stand-in for com.inmobi.media.pc (InMobi SDK internal, obfuscated): the SDK's telemetry sender;
// nothing is sent.
package com.inmobi.media;

import java.util.Map;

public class pc {
    public static void b(String eventType, Map payload, rc sink) {
    }
}
