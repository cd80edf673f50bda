package ad.icon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xml.node.XmlNodeWrapper;
import xml.node.XmlParsable;

/**
 * The tracking events for extensions.
 */
public final class TrackingEvent implements XmlParsable {

    @Nullable
    public String event;

    @Nullable
    public String content;

    @Nullable
    public String offset;

    /**
     * Parse the given tracking event
     *
     * @param eventNode The tracking event node which needs to parse
     */
    @Override
    public final void parse(@NonNull XmlNodeWrapper eventNode) {
        // All three values are taken from the node without checks; offset stays raw text and is
        // not turned into a time.
        this.event = eventNode.getAttributeValue("event");
        this.content = eventNode.getNodeText();
        this.offset = eventNode.getAttributeValue("offset");
    }
}
