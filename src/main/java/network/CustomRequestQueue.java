package network;

import androidx.annotation.NonNull;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.BasicNetwork;

/**
 * Volley request queue created from the given cache and network implementation.
 */
public final class CustomRequestQueue extends RequestQueue {

    /**
     * Adds nothing to Volley's queue except narrowing the network argument to BasicNetwork.
     */
    public CustomRequestQueue(@NonNull Cache cache,
                              @NonNull BasicNetwork network) {
        super(cache, network);
    }
}
