package priority;

import com.google.android.datatransport.Priority;

/** Maps the int a priority is stored as back to the priority. */
public final class PriorityMapper {
    private PriorityMapper() {
    }

    /** The priority stored as the given int (its ordinal); any other value throws. */
    public static Priority fromInt(int value) {
        Priority[] priorities = Priority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
