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
     * Errors arrive as a list of message strings, not error objects.
     */
    void onResponseErrors(List<String> errors);
}
