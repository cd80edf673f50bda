package plugins;

/**
 * Last stop for errors that no subscriber can receive.
 */
public final class GlobalErrorHandler
{
    private GlobalErrorHandler() {
    }

    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with a null Throwable.");
        }
        error.printStackTrace();
    }
}
