package items;

/**
 * An item stamped with its time in milliseconds; TimedItemComparator orders them oldest first.
 */
public class TimedItem {
    public long timestamp;
}
