package app.bid2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.openwrap.core.POBRequest;

/**
 * Makes the MelvoVia bidder for an ad request: a {@link BidRequester} for the request, wrapped in
 * the partner instantiator that builds its renderers.
 */
public final class RequestTracker {

    @NonNull
    public static MelvoViaPartnerInstantiator create(@NonNull Context context, @NonNull POBRequest request) {
        return new MelvoViaPartnerInstantiator(context, new BidRequester(request, context));
    }
}
