// Stand-in for com.applovin.exoplayer2.l.h (AppLovin SDK's bundled ExoPlayer, obfuscated): a consumer
// of one value, e.g. each listener an event is sent to.
package com.applovin.exoplayer2.l;

public interface h<T> {
    void accept(T t);
}
