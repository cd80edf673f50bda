/*
 * Abstract BidCallback subtype with no members, extended by BannerBidHandler.
 */
package app.bid;

import app.bid2.BidCallback;

public abstract class BannerBidBase extends BidCallback {
}
