// Stand-in for com.inmobi.media.xd (InMobi SDK internal, obfuscated): the SDK's ad-unit fetcher;
// nothing is fetched.
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig;

public class xd {
    public static void b(e unit, AdConfig config, yd request, e5 callback) {
    }
}
