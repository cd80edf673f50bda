/*
 * Keeps the List it is given in a final field, without copying it.
 */
package app.auth.token;

import java.util.List;

public final class MultiFactorInfoHolder {

  public final List factors;

  public MultiFactorInfoHolder(List factors) {
    this.factors = factors;
  }
}
