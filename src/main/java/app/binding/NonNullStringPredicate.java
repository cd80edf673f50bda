/*
 * A Guava Predicate that accepts any non-null string and rejects null; INSTANCE is a single shared
 * copy with no state.
 */
package app.binding;

import com.google.common.base.Predicate;

public final class NonNullStringPredicate implements Predicate<String> {
    public static final NonNullStringPredicate INSTANCE = new NonNullStringPredicate();

    public NonNullStringPredicate() {
    }

    @Override
    public final boolean apply(String input) {
        return input != null;
    }
}
