package ad.interstitial;

import app.bid2.BidCallback;

/**
 * Abstract base for AdInterstitial.bidEvent. It adds nothing to BidCallback.
 */
public abstract class BidHandler extends BidCallback {

}
