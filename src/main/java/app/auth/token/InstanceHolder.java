/*
 * Holds one static, mutable InstanceHolder reference, which starts as null.
 */
package app.auth.token;

public final class InstanceHolder {
    public static InstanceHolder instance;
}
