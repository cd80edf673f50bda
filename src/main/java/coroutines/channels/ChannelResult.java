package coroutines.channels;

/**
 * Outcome of a channel send: the value of a send that went through, or Failed.
 */
public final class ChannelResult {
    public final Object value;

    public ChannelResult(Object value) {
        this.value = value;
    }

    /** Given back by a send that could not go through at once. */
    public static final class Failed {
    }
}
