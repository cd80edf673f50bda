package app.channel;

/**
 * Channel helpers for request headers.
 */
public final class ChannelUtils {

    /**
     * Gives the header value for a channel name. Nothing in the app tells how the name was turned
     * into the header value, so the name is used as it is.
     */
    public static String transform(String channel) {
        return channel;
    }
}
