package app.rewarded;

import app.bid2.BidCallback;

/**
 * Abstract version of the controller for the Rewarded.
 */
public abstract class AbstractRewardedCallback extends BidCallback {

}
