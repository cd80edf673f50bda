package events;

/** The messaging event a transport sends; ConfigurableFunction encodes it to bytes. */
public final class EventMessage {
}
