/*
 * Immutable wrapper that carries a single event object.
 */
package app.eventbus2;

public final class EventHolder {
    public final Object event;

    public EventHolder(Object event) {
        this.event = event;
    }
}
