package ad.model;

/**
 * `AdBuilder` is a protocol that defines the contract for classes responsible
 * for constructing ad responses.
 */
public interface AdBuilder<T extends AdDescriptor> {

    /**
     * This is an empty marker type. The parser casts it back to BidResponseParser to continue
     * work.
     */
    interface BuilderListener<T extends AdDescriptor> {
    }
}
