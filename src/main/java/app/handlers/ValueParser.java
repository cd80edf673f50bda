/*
 * Contract for reading one value of type V from a Lottie JsonReader, given a float scale factor.
 */
package app.handlers;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
