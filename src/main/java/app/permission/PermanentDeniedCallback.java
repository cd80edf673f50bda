package app.permission;

import java.util.List;

/**
 * Told which permissions were denied for good, with the chain task's {@link DeniedScope}.
 */
public interface PermanentDeniedCallback {
    void onPermanentlyDenied(DeniedScope scope, List<String> permissions);
}
