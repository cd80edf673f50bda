// Stand-in for com.inmobi.media.g (InMobi SDK internal, obfuscated): an SDK web container.
package com.inmobi.media;

public class g {
}
