package app.utils;

/**
 * The channel name the server requests carry.
 */
public final class ChannelUtils {

    /**
     * The name of the install channel. Nothing in the app tells of a mapping, so the stored
     * channel is the name; a user from no bought channel has an empty one.
     */
    public static String getChannelName(String channel) {
        return channel == null ? "" : channel;
    }
}
