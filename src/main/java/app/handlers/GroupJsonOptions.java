/*
 * Holds a fixed Lottie JSON key set for fast name matching.
 */
package app.handlers;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class GroupJsonOptions {
    /**
     * JsonReader.selectName returns a key's position in this list, so callers depend on this
     * order.
     */
    public static final JsonReader.Options GROUP_OPTIONS = JsonReader.Options.of("nm", "hd", "it");
}
