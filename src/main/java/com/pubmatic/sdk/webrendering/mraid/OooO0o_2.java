package com.pubmatic.sdk.webrendering.mraid;

/**
 * Told by the resize container (OooOO0_2) that it was closed: the controller puts the web view back.
 */
public final class OooO0o_2 {

    public final OooO_2 controller;

    public OooO0o_2(OooO_2 controller) {
        this.controller = controller;
    }

    public void OooO00o() {
        controller.OooOO0();
    }
}
