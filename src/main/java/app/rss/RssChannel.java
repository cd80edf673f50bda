/*
 * Channel-level fields plus the items that the parser appends in document order as each item
 * element closes.
 */
package app.rss;

import java.util.LinkedList;

public final class RssChannel extends RssItemBase {
    public final LinkedList<RssItem> items = new LinkedList<>();
}
