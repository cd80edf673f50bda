package network;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * The class represents the result of a network call. It holds response headers and time taken
 * to receive and parse the response.
 */
public final class NetworkResult {

    /**
     * Holds response headers in hashmap form.
     */
    @NonNull
    public Map<String, String> headers;

    /**
     * Holds the time taken in milliseconds to receive response and response parsing.
     */
    public long networkTimeMs;

    /**
     * Keeps the given map reference as it is, so later changes to that map show in this result.
     */
    public NetworkResult(@NonNull Map<String, String> headers, long networkTime) {
        this.headers = headers;
        this.networkTimeMs = networkTime;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the time is printed; headers are left out of the text.
        return "POBNetworkResult{" +
                " networkTimeMs=" + networkTimeMs +
                '}';
    }



}
