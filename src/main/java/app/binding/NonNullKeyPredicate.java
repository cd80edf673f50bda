package app.binding;

import com.google.common.base.Predicate;

import java.util.Map;

/** Accepts map entries whose key is not null. */
public final class NonNullKeyPredicate implements Predicate {
    public static final NonNullKeyPredicate INSTANCE = new NonNullKeyPredicate();

    @Override
    public boolean apply(Object obj) {
        // Anything other than a Map.Entry throws ClassCastException, and null input throws
        // NullPointerException.
        return ((Map.Entry<?, ?>) obj).getKey() != null;
    }
}
