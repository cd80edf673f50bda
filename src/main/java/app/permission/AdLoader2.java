package app.permission;

import java.util.List;

public interface AdLoader2 {
    void request();

    void finish();

    /**
     * @return {@link AdRenderer} instance.
     */
    AdRenderer getRenderer();

    /**
     * @return {@link DeniedScope} instance, handed to the callback for permanently denied
     * permissions.
     */
    DeniedScope deniedScope();

    /**
     * Errors arrive as a list of message strings, not error objects.
     */
    void onResponseErrors(List<String> errors);
}
