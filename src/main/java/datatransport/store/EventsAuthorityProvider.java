/*
 * Supplies a fixed events authority string through the Provider interface, with a shared instance
 * in Holder.
 */
package datatransport.store;

import datatransport.di.Provider;

/** Provides the events authority string constant. */
public final class EventsAuthorityProvider implements Provider {

  @Override
  public final Object get() {
    return "com.google.android.datatransport.events";
  }

  public static final class Holder {
    public static final EventsAuthorityProvider INSTANCE = new EventsAuthorityProvider();
  }
}
