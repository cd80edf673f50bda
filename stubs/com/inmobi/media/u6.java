// Stand-in for com.inmobi.media.u6 (InMobi SDK internal, obfuscated): an SDK asset request.
package com.inmobi.media;

public class u6 {
}
