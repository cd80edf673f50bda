package ad.model;

import java.util.Map;

/**
 * An interface that defines the contract for retrieving custom key-value pairs for ad requests.
 *
 * @param <T> The type of {@link AdDescriptor} associated with the targeting.
 */
public interface KeyValueProvider<T extends AdDescriptor> {
    /**
     * @return targeting map
     */
    Map getTargeting();
}
