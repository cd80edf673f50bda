package metrics;

/** The base of the transport runtime's component, {@link AppComponent}. */
public abstract class AppInfo {
}
