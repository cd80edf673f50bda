package mraid.commands;

import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.webrendering.mraid.OooO_2;

/**
 * Callback for string responses of the network handler.
 */
public final class ResponseCallback implements POBNetworkHandler.OooO00o_2<String> {

    /**
     * Controller these string responses are tied to. The callback only holds the reference.
     */
    public final OooO_2 controller;

    /**
     * Instantiates a response callback for the given MRAID controller.
     */
    public ResponseCallback(OooO_2 pOBMRAIDController) {
        this.controller = pOBMRAIDController;
    }

}
