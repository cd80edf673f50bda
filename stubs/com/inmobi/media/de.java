// Stand-in for com.inmobi.media.de (InMobi SDK internal, obfuscated): an SDK render event.
package com.inmobi.media;

public class de {
}
