package network;

import androidx.annotation.NonNull;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;

import http.HttpNetwork;

/**
 * Volley request queue created from the given cache and network implementation.
 */
public final class CustomRequestQueue extends RequestQueue {

    /**
     * Adds nothing to Volley's queue except narrowing the network argument to HttpNetwork.
     */
    public CustomRequestQueue(@NonNull Cache cache,
                              @NonNull HttpNetwork network) {
        super(cache, network);
    }
}
