/*
 * Holds one bid from an auction, with its markup, price, size, identifiers, timing and prebid
 * targeting key-values, and exposes them through AdDescriptor. Identity rests on bidId alone:
 * equals and hashCode use only it, which is how a winning bid is found and removed from a list of
 * received bids. withTargeting, copyWithTargeting and withDurationAndTimeout all build on
 * copyFields and then choose the prebidTargeting map separately. Each copy gets its own createdAt,
 * so its remaining time counts from the moment it was copied. BidSummary holds one bidder's result
 * read from JSON.
 */
package app.bid2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.POBDataType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.model.AdDescriptor;

import org.json.JSONObject;

public final class Bid implements AdDescriptor {
    @Nullable
    public String adMarkup;
    public double price;
    @Nullable
    public List<Reward> rewards;

    public int width, height;
    /**
     * Compared with "static" in isStaticAd; the default "dynamic" makes a new bid non-static.
     */
    @NonNull
    public String adType = "dynamic";
    @Nullable
    public JSONObject rawJson;
    @Nullable
    public List<BidSummary> summaries;
    @Nullable
    public String bidId;
    @Nullable
    public String impressionId;
    // Maps values to send as part of prebid targeting
    @Nullable
    public Map<String, String> prebidTargeting;
    @Nullable
    public String deviceId;
    @Nullable
    public  String adSource;
    /**
     * Lifetime in milliseconds counted from createdAt; getRemainingTime subtracts the elapsed time
     * from it.
     */
    public long timeoutMillis;
    public double bidFloor;

    public int bidRank;
    public int duration;
    public boolean isWinner;
    public boolean isVideo;
    public boolean flagged;
    /**
     * Time of creation of the {@code Bid} instance.
     */
    public final long createdAt = System.currentTimeMillis();
    @Nullable
    public String partnerName;

    @Nullable
    public String adUnitId;

    @Nullable
    @Override
    public final String getId() {
        return bidId;
    }

    /**
     * Provides a copy of the {@code Bid} with prebid targeting filtered or built
     * according to the targeting type.
     *
     * @param bid The {@code Bid} object to copy.
     * @param isMultiBid Indicates is it a multi-bid response.
     * @param targetingType {@link POBDataType.POBBidTargetingType}
     * @return Bid {@code Bid} filtered according to selected targeting type
     */
    @NonNull
    public static Bid withTargeting(@NonNull Bid bid,
                             boolean isMultiBid,
                             @NonNull POBDataType.POBBidTargetingType targetingType) {

        Bid modifiedBid = new Bid();
        // Copy its all fields to new instance.
        copyFields(modifiedBid, bid);

        Map<String, String> targeting;

        // For multi-bid, the source's prebidTargeting is reused; unless the type is
        // PARTNER_SPECIFIC with a non-null map, the copy shares the source bid's map object
        // itself.
        if(isMultiBid) {
            targeting = bid.prebidTargeting;

            if(bid.prebidTargeting != null) {
                if (targetingType == POBDataType.POBBidTargetingType.PARTNER_SPECIFIC) {
                    // The loop iterates the original map's keys while removing entries from this
                    // copy, so the map being iterated is never modified.
                    targeting = new HashMap<>(bid.prebidTargeting);
                    // Keys are kept only if they contain an underscore plus the partner name: with
                    // partnerName "pub", "pwtecp_pub" stays and "pwtecp" is dropped; a null
                    // partnerName gives the suffix "_null".
                    String containedStr = String.format("_%s", bid.partnerName);
                    for (String key : bid.prebidTargeting.keySet()) {
                        // remove non matched key
                        if (!key.contains(containedStr)) {
                            targeting.remove(key);
                        }
                    }
                }
            }

        } else {

            // populate targeting
            targeting = new HashMap<>(4);
            // With price 2.5, pwtecp becomes "2.5" and pwtbst "1"; with price 0 or below, pwtecp
            // is absent and pwtbst is "0".
            String price = "0";
            if (bid.price > 0) {
                price = String.valueOf(bid.price);
                targeting.put("pwtecp", price);
                price = String.valueOf(1);
            }
            targeting.put("pwtbst", price);

            // bidId, deviceId and partnerName are added only when they are neither null nor empty.
            bid.putIfNotEmpty(targeting, "pwtsid", bid.bidId);
            bid.putIfNotEmpty(targeting, "pwtdid", bid.deviceId);
            bid.putIfNotEmpty(targeting, "pwtpid", bid.partnerName);
            targeting.put("pwtplt", "inapp");
            // Size is width, "x", height, e.g. 320 and 50 give "320x50".
            targeting.put("pwtsz", bid.width + "x" + bid.height);

            // Add existing prebid targeting From Bid instance
            if (bid.prebidTargeting != null && !bid.prebidTargeting.isEmpty())
                targeting.putAll(bid.prebidTargeting);

            // The bid's own prebidTargeting is merged after the generated keys and overwrites
            // same-named ones. WINNING keeps plain keys; other types rename each key with the
            // partner suffix, e.g. "pwtsz" becomes "pwtsz_pub", and BOTH then adds the plain keys
            // too.
            if (targetingType != POBDataType.POBBidTargetingType.WINNING) {
                Map<String, String> tempTargeting = new HashMap<>();
                for (Map.Entry<String, String> mapEntry : targeting.entrySet()) {
                    tempTargeting.put(String.format("%s_%s", mapEntry.getKey(), bid.partnerName),
                            mapEntry.getValue());
                }
                // BOTH include both winning and loosing bidder prebid keys
                if (targetingType == POBDataType.POBBidTargetingType.BOTH) {
                    tempTargeting.putAll(targeting);
                }

                targeting = tempTargeting;
            }
        }

        // copyFields leaves prebidTargeting unset, so it is assigned here.
        modifiedBid.prebidTargeting = targeting;

        return modifiedBid;
    }

    @Override
    public int hashCode() {

        // Matches equals: bids with the same bidId hash alike, and a null bidId hashes to 0.
        return bidId != null ? bidId.hashCode() : 0;
    }



    public void putIfNotEmpty(@NonNull Map<String, String> map,
                               @NonNull String key, @Nullable String value) {
        // Null and empty values add no key at all, so absent identifiers leave no entry in the
        // targeting.
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Without a bidId a bid equals only itself; with one, any Bid with the same bidId is
        // equal, whatever its other fields.
        if (this == o) {
            return true;
        } else if (o instanceof Bid && bidId != null) {
            Bid bidObject = (Bid) o;
            return bidId.equals(bidObject.bidId);
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        // Labels and values are appended with no separator between fields; summaries, rewards and
        // targeting appear only when non-null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Price=").append(price);
        stringBuilder.append("PartnerName=").append(partnerName);
        stringBuilder.append("impressionId").append(impressionId);
        stringBuilder.append("bidId").append(bidId);
        stringBuilder.append("creativeId=").append(creativeId);

        if (summaries != null) {
            stringBuilder.append("Summary List:").append(summaries.toString());
        }
        if (rewards != null) {
            stringBuilder.append("Reward List:").append(rewards.toString());
        }

        if (prebidTargeting != null) {
            stringBuilder.append(" Prebid targeting Info:").append(prebidTargeting.toString());
        }

        return stringBuilder.toString();
    }



    @Nullable
    public String creativeId;

    /**
     * Assigns references, so lists and rawJson are shared with the source; prebidTargeting is not
     * copied, and the target keeps its own createdAt.
     */
    public static void copyFields(@NonNull Bid targetBid, @NonNull Bid sourceBid) {
        targetBid.impressionId = sourceBid.impressionId;
        targetBid.bidId = sourceBid.bidId;
        targetBid.price = sourceBid.price;
        targetBid.bidRank = sourceBid.bidRank;
        targetBid.duration = sourceBid.duration;
        targetBid.timeoutMillis = sourceBid.timeoutMillis;
        targetBid.partnerName = sourceBid.partnerName;
        targetBid.creativeId = sourceBid.creativeId;
        targetBid.adMarkup = sourceBid.adMarkup;
        targetBid.deviceId = sourceBid.deviceId;
        targetBid.width = sourceBid.width;
        targetBid.height = sourceBid.height;
        targetBid.summaries = sourceBid.summaries;
        targetBid.rewards = sourceBid.rewards;
        targetBid.isVideo = sourceBid.isVideo;
        targetBid.adSource = sourceBid.adSource;
        targetBid.adUnitId = sourceBid.adUnitId;
        targetBid.isWinner = sourceBid.isWinner;
        targetBid.rawJson = sourceBid.rawJson;
        targetBid.adType = sourceBid.adType;
        targetBid.bidFloor = sourceBid.bidFloor;

    }

    @SuppressWarnings("SameParameterValue")
    @NonNull
    public static Bid copyWithTargeting(@NonNull Bid fromBid,
                                         final @Nullable Map<String, String> targeting) {
        Bid modifiedBid = new Bid();
        // copies its all fields to new instance
        copyFields(modifiedBid, fromBid);

        // If prebidTargeting is already available, keep it and ignore the given one.
        if (fromBid.prebidTargeting == null || fromBid.prebidTargeting.isEmpty()) {
            // The given map may be null, which leaves the copy without targeting, and the map
            // object is shared with the caller.
            modifiedBid.prebidTargeting = targeting;
        } else {
            modifiedBid.prebidTargeting = fromBid.prebidTargeting;
        }

        return modifiedBid;
    }

    // Describes the summary of each bidder's response.
    public static final class BidSummary {
        @Nullable
        public String bidderName;
        public double bidValue;
        public int height;
        public int width;
        @Nullable
        public String errorMessage;
        public int errorCode;


        /**
         * Missing fields take org.json defaults: an empty string for bidder, 0 for sizes and
         * errorCode, and NaN for bid. errorCode and errorMessage are stored only for a positive
         * code, so 0 or below leaves errorMessage null.
         */
        public static BidSummary fromJson(JSONObject jsonObject) {

            BidSummary summary = new BidSummary();
            summary.bidderName = jsonObject.optString("bidder");

            int errorStatus = jsonObject.optInt("errorCode");
            String errorMessage = jsonObject.optString("errorMessage");
            if (errorStatus > 0) {
                summary.errorCode = errorStatus;
                summary.errorMessage = errorMessage;
            }

            summary.bidValue = jsonObject.optDouble("bid");
            summary.width = jsonObject.optInt("width");
            summary.height = jsonObject.optInt("height");

            return summary;
        }

        @NonNull
        @Override
        public String toString() {
            return "Summary: " + "BidderName[" + bidderName + "], " +
                    "BidValue[" + bidValue + "], " +
                    "Height[" + height + "], " +
                    "Width[" + width + "], " +
                    "ErrorMessage[" + errorMessage + "], " +
                    "ErrorCode[" + errorCode + "]";
        }
    }

    // AdDescriptor Interface methods


    @Override
    public int getDuration() {
        return duration;
    }


    @Override
    public boolean isVideo() {
        return isVideo;
    }

    @Nullable
    @Override
    public String getContent() {
        return adMarkup;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }


    /**
     * Only the exact adType "static" counts; the default "dynamic" or any other value gives false.
     */
    public boolean isStaticAd() {
        return "static".equals(adType);
    }

    public int getRemainingTime() {
        // Timeout minus time since createdAt: a 3000 ms timeout with 1200 ms elapsed gives 1800,
        // and the value turns negative once expired.
        long diff = timeoutMillis - (System.currentTimeMillis() - createdAt);
        return (int) diff;
    }

    @Override
    public boolean isInterstitial() {
        return false;
    }

    @Nullable
    @Override
    public JSONObject getExtension() {
        return rawJson;
    }

    @Override
    public AdDescriptor withDurationAndTimeout(final int duration, int timeoutMillis) {
        // Keeps the current targeting map and copies the other fields, then sets the new duration
        // and timeout; the copy's fresh createdAt makes the timeout count from this call.
        Bid modifiedBid = copyWithTargeting(this, this.prebidTargeting);
        modifiedBid.duration = duration;
        modifiedBid.timeoutMillis = timeoutMillis;
        return modifiedBid;
    }

}
