package com.pubmatic.sdk.webrendering.mraid;

/**
 * Listener the MRAID controller hands POBVideoPlayerActivity for a video the creative asked to play
 * (playVideo); the activity finds it again by its hash code. It belongs to one controller, which drops
 * it when it is destroyed.
 */
public final class OooO0O0_2 {

    public final OooO_2 controller;

    public OooO0O0_2(OooO_2 controller) {
        this.controller = controller;
    }
}
