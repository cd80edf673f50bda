package app.bid2;

import androidx.annotation.NonNull;
import androidx.fragment.app.OooO0O0_2;

import com.pubmatic.sdk.common.base.POBPartnerConfig;

import java.util.Map;

/**
 * POBPartnerConfig implementation to accept custom parameters.
 */
public final class ExtrasPartnerConfig implements POBPartnerConfig
{
    /**
     * Contains request extra parameters
     */
    @NonNull
    public Map<String, Object> extras = OooO0O0_2.OooO00o();
}
