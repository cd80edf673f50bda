/*
 * Exposes one shared, stateless Instances object through the static INSTANCE field.
 */
package app.auth.token;

public final class Instances {
  public static final Instances INSTANCE = new Instances();
}
