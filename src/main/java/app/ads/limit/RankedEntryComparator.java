/*
 * Orders RankedItem.RankedEntry objects by their item's rank, lowest first, through one shared
 * instance; any other argument type throws ClassCastException.
 */
package app.ads.limit;

import java.util.Comparator;

import items.RankedItem;

public final class RankedEntryComparator implements Comparator
{
    public static final RankedEntryComparator INSTANCE = new RankedEntryComparator();

    @Override
    public final int compare(Object o1, Object o2)
    {
        RankedItem.RankedEntry e1 = (RankedItem.RankedEntry) o1;
        RankedItem.RankedEntry e2 = (RankedItem.RankedEntry) o2;
        return Integer.compare(e1.item.rank, e2.item.rank);
    }
}
