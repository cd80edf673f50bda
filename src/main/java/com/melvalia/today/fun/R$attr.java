/*
 * Declares only a public no-argument constructor and no resource fields.
 */
package com.melvalia.today.fun;

public final class R$attr {
    public R$attr() {
    }
}
