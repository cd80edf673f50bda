// Stand-in for com.inmobi.media.yd (InMobi SDK internal, obfuscated): an SDK ad-unit request.
package com.inmobi.media;

public class yd {
}
