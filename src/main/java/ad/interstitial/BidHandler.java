package ad.interstitial;

import app.bid2.BidEvent;

/**
 * Abstract base for AdInterstitial.bidEvent. It adds nothing to BidEvent.
 */
public abstract class BidHandler extends BidEvent {

}
