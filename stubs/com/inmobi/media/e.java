// Stand-in for com.inmobi.media.e (InMobi SDK internal, obfuscated): an SDK ad unit.
package com.inmobi.media;

public class e {
}
