package app.ads6;

import com.pubmatic.sdk.common.network.POBNetworkHandler;

/**
 * Takes the response of the release-information request that debug builds send once; nothing
 * reads it.
 */
public final class RequestListener implements POBNetworkHandler.OooO00o_2<String> {
}
