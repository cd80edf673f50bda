// Stand-in for com.inmobi.media.rc (InMobi SDK internal, obfuscated): a telemetry sink of the SDK.
package com.inmobi.media;

public class rc {
}
