/*
 * Static helpers that check whether a bid request has what it needs and take the first slot out of
 * a request.
 */
package app.bid2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.pubmatic.sdk.openwrap.core.OooO0O0_2;
import com.pubmatic.sdk.openwrap.core.POBRequest;

import ad.util.AppUtils;

public final class AdRequestUtils {

    /**
     * Returns element 0 of the array from OooO0O0(), or null when the request is null or that
     * array is null or empty.
     */
    @Nullable
    public static OooO0O0_2 getFirstSlot(@Nullable POBRequest pobRequest) {
        if (pobRequest != null) {
            OooO0O0_2[] slots = pobRequest.OooO0O0();

            if ((slots != null) && (slots.length != 0)) {
                return slots[0];
            }
        }

        return null;
    }

    /**
     * True only when context is non-null and both requestUrl and profileId are neither null nor
     * empty by AppUtils.isNullOrEmpty; the result depends on those three values.
     */
    public static boolean canRequest(@Nullable Context context, @Nullable String requestUrl, @Nullable String profileId, @Nullable BidCallback callback) {
        return ((context != null)) &&
                (!AppUtils.isNullOrEmpty(requestUrl)) &&
                (!AppUtils.isNullOrEmpty(profileId));
    }
}
