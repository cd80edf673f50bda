/*
 * Empty marker type; BidResponseParser only stores an instance of it.
 */
package ad.model;

public interface BidderContext {
}
