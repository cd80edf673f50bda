// Stand-in for com.inmobi.media.vc (InMobi SDK internal, obfuscated): an SDK ad response.
package com.inmobi.media;

public class vc {
}
