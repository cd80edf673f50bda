/*
 * Orders TimedItem objects by timestamp, oldest first; Long.compare avoids the overflow that
 * subtracting two longs could cause.
 */
package app.ads.limit;

import java.util.Comparator;

import items.TimedItem;

public final class TimedItemComparator implements Comparator
{
    public static final TimedItemComparator INSTANCE = new TimedItemComparator();

    @Override
    public final int compare(Object o1, Object o2)
    {
        TimedItem t1 = (TimedItem) o1;
        TimedItem t2 = (TimedItem) o2;
        return Long.compare(t1.timestamp, t2.timestamp);
    }
}
