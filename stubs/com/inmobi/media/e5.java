// Stand-in for com.inmobi.media.e5 (InMobi SDK internal, obfuscated): an SDK ad-unit callback.
package com.inmobi.media;

public class e5 {
}
