package items;

/**
 * An item with a rank; RankedEntryComparator orders entries of such items by ascending rank.
 */
public class RankedItem {
    public int rank;

    /**
     * An entry that holds one ranked item.
     */
    public static class RankedEntry {
        public RankedItem item;
    }
}
