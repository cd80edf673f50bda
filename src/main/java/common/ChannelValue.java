package common;

/**
 * The value a channel send gives back when the element went through.
 */
public final class ChannelValue {
    public static final ChannelValue VALUE = new ChannelValue();

    private ChannelValue() {
    }
}
