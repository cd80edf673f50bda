/*
 * Lists the enrolled factors of a zzx by reading the list held in its OooOo00 field.
 */
package app.auth.token;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzbb;
import com.google.firebase.auth.internal.zzx;

import java.util.ArrayList;
import java.util.List;

public final class MultiFactorInfoProvider {

    public final zzx user;

    /**
     * A null zzx is rejected here, so getEnrolledFactors can read user without a null check.
     */
    public MultiFactorInfoProvider(zzx node) {
        Preconditions.checkNotNull(node);
        user = node;
    }

    /**
     * Returns a new list on each call, which is empty when OooOo00 is null; each element is cast
     * to PhoneMultiFactorInfo as it is copied.
     */
    public final List<MultiFactorInfo> getEnrolledFactors() {
        List<MultiFactorInfo> factors = new ArrayList<>();
        zzbb parsedResponse = user.OooOo00;
        if (parsedResponse != null) {
            for (PhoneMultiFactorInfo factor : (List<PhoneMultiFactorInfo>) parsedResponse.OooO) {
                factors.add(factor);
            }
        }
        return factors;
    }
}
