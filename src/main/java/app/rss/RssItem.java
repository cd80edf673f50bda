/*
 * One feed entry: the shared fields plus encoded content and the thumbnail URIs taken from
 * media:thumbnail tags, kept in the order they appear.
 */
package app.rss;

import java.util.ArrayList;

public final class RssItem extends RssItemBase {
    /**
     * content:encoded
     */
    public String contentEncoded;

    /**
     * parsed from media:thumbnail
     */
    public final ArrayList<UriKey> enclosures = new ArrayList<>(2);

}
