package datatransport.provider;

/**
 * What {@link ExecutorProvider} hands out, a new one per call. Nothing in the tree calls a member
 * of it.
 */
public final class AdCallback {
}
