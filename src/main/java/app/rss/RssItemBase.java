/*
 * Fields shared by a channel and its items. Equality and hash code depend on link alone, so
 * entries with the same link match whatever their titles, and entries with no link are all equal
 * to one another.
 */
package app.rss;

import android.net.Uri;

import java.util.ArrayList;

public abstract class RssItemBase {
    public ArrayList<String> categories = new ArrayList<>(3);

    public Uri link;
    public String description;
    public String title;
    public String author;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        // The check is against the base type, so a channel and an item with the same link also
        // compare equal.
        if (o instanceof RssItemBase) {
            if (link == null) return ((RssItemBase) o).link == null;
            return link.equals(((RssItemBase) o).link);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return link == null ? 0 : link.hashCode();
    }

    @Override
    public final String toString() {
        // Returns null when no title was parsed.
        return title;
    }
}
