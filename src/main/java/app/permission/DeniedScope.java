package app.permission;

/**
 * What a permission chain task ({@link AdLoader2#deniedScope()}) hands to the
 * {@link PermanentDeniedCallback} for permissions denied for good; the callers read no member of
 * it.
 */
public class DeniedScope {
}
