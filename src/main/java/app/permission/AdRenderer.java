package app.permission;

/**
 * What a permission chain task ({@link AdLoader2#getRenderer()}) hands out for showing the reason
 * for its request; the callers read no member of it.
 */
public class AdRenderer {
}
