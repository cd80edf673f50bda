/*
 * Supplies the static EventBus.schema as it is, with no null check, so an unset value yields null.
 */
package datatransport.store;

import datatransport.di.Provider;

/** Provides {@link EventBus#schema}. */
public final class SchemaProvider implements Provider {
    @Override
    public final Object get() {
        return EventBus.schema;
    }

    public static final class Holder {
        public static final SchemaProvider INSTANCE = new SchemaProvider();
    }
}
