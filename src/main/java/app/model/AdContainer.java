/*
 * Holds one ad response: the bid lists, the top and second bids, request and slot ids, an expiry
 * value, the raw JSON and a cached flag. Containers are made through Builder, which starts either
 * empty from a JSON object or from every field of an existing container. build passes list
 * references across without copying, so a builder and the containers around it can share the same
 * lists. refreshAll, called before build, replaces each bid with what withDurationAndTimeout
 * returns, using expiryMillis and a one-hour or five-minute timeout.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ad.model.AdDescriptor;

import ad.util.AppUtils;

import org.json.JSONObject;

public final class AdContainer<T extends AdDescriptor>
{
    @Nullable
    public List<T> fallbackBids;
    @Nullable
    public T secondBid;
    /**
     * Starts as an empty list rather than null, so findBid can iterate it without a null check.
     */
    @NonNull
    public List<T> allBids = new ArrayList<>();
    /**
     * Passed as the first argument to withDurationAndTimeout for every bid in refreshAll.
     */
    public int expiryMillis;
    @Nullable
    public String requestId;
    @Nullable
    public T topBid;
    @Nullable
    public List<T> bids;
    @Nullable
    public String slotId;
    @Nullable
    public JSONObject json;
    public boolean cached;

    public AdContainer()
    {
        ;
    }

    /**
     * Linear search of allBids only, returning the first bid whose getId equals id. A bid held
     * only in bids or fallbackBids is not found. A null or empty id, or no match, gives null.
     */
    @Nullable
    public final AdDescriptor findBid(@Nullable String id)
    {
        if (AppUtils.isNullOrEmpty(id))
            return null;
        for (AdDescriptor b : allBids)
            if (id.equals(b.getId()))
                return b;
        return null;
    }

    public static final class Builder<T extends AdDescriptor>
    {
        @NonNull
        public List<T> allBids;
        @Nullable public List<T> bids;
        @Nullable public List<T> fallbackBids;
        @Nullable public T topBid;
        @Nullable public String requestId;
        @Nullable public String slotId;
        public int expiryMillis;
        @Nullable public JSONObject json;
        public boolean cached;
        @Nullable public T secondBid;

        public Builder(@NonNull JSONObject json)
        {
            this.allBids = new ArrayList<>();
            this.json = json;
        }

        /**
         * Takes the container's list references, not copies, so refreshAll on this builder
         * rewrites the original container's lists in place as well.
         */
        public Builder(@NonNull AdContainer<T> container)
        {
            this.allBids = container.allBids;
            this.bids = container.bids;
            this.fallbackBids = container.fallbackBids;
            this.topBid = container.topBid;
            this.requestId = container.requestId;
            this.slotId = container.slotId;
            this.expiryMillis = container.expiryMillis;
            this.json = container.json;
            this.cached = container.cached;
            this.secondBid = container.secondBid;
        }

        /**
         * Rewrites the given list in place and returns it. Null bids are skipped and a bid whose
         * withDurationAndTimeout returns null is dropped, so the list can shrink.
         */
        @NonNull
        public final List<T> refreshBids(List<T> bids, boolean sdk)
        {
            // Results are collected in a separate list because the input list cannot be changed
            // while the for-each loop walks it.
            List<T> refreshedBids = new ArrayList<>();
            for (T bid : bids)
            {
                if (bid == null)
                    continue;
                // One hour when the flag is set or the bid is a video, five minutes otherwise
                AdDescriptor r = bid.withDurationAndTimeout(expiryMillis,
                        sdk || bid.isVideo() ? 3600000 : 300000);
                if (r != null)
                    refreshedBids.add((T) r);
            }
            // Clearing and refilling keeps the same list object, so every holder of the reference
            // sees the result; for example, [a, null, b] where b's call returns null becomes [a's
            // result].
            bids.clear();
            bids.addAll(refreshedBids);
            return bids;
        }

        @NonNull
        public final AdContainer<T> build()
        {
            // The new container shares this builder's lists and bid objects; later changes to
            // either show through in both.
            AdContainer<T> result = new AdContainer<>();
            result.allBids = this.allBids;
            result.bids = this.bids;
            result.fallbackBids = this.fallbackBids;
            result.topBid = this.topBid;
            result.requestId = this.requestId;
            result.slotId = this.slotId;
            result.expiryMillis = this.expiryMillis;
            result.json = this.json;
            result.cached = this.cached;
            result.secondBid = this.secondBid;
            return result;
        }

        /**
         * Returns this, so a call such as new Builder(container).refreshAll(false).build() can be
         * chained.
         */
        public final AdContainer.Builder<T> refreshAll(boolean sdk)
        {
            if (fallbackBids != null)
                refreshBids(fallbackBids, sdk);
            if (bids != null)
                refreshBids(bids, sdk);
            // Each list is refreshed on its own, so a bid held in two lists gets
            // withDurationAndTimeout called once per list.
            refreshBids(allBids, sdk);
            // Same duration rule as refreshBids, written inverted; topBid becomes null if
            // withDurationAndTimeout returns null.
            if (topBid != null)
                topBid = (T) topBid.withDurationAndTimeout(expiryMillis,
                        !sdk && !topBid.isVideo() ? 300000 : 3600000);
            return this;
        }
    }
}
