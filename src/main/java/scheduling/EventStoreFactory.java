package scheduling;

/** Made once by metrics.AppComponent and handed to the event dispatcher. */
public final class EventStoreFactory {
}
