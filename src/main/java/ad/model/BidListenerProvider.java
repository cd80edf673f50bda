/*
 * Empty contract; its nested Listener marks a holder's callback target, as BidResponseParser
 * shows.
 */
package ad.model;

public interface BidListenerProvider<T extends AdDescriptor> {

    interface Listener<T extends AdDescriptor> {
    }
}
