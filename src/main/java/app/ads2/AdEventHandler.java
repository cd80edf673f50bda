package app.ads2;

/**
 * Carries the action to run once a purchase has been consumed (ConsumeResultHandler reads it).
 */
public final class AdEventHandler {
    public final Object target;

    public AdEventHandler(Object target) {
        this.target = target;
    }
}
