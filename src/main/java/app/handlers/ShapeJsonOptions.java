/*
 * Holds a fixed Lottie JSON key set for fast name matching.
 */
package app.handlers;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeJsonOptions {
    /**
     * selectName returns each key's index in this list, so callers that switch on it depend on
     * this order.
     */
    public static JsonReader.Options SHAPE_OPTIONS = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
