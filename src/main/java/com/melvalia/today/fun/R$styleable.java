/*
 * Holds one attribute array with a single identifier, plus a constructor.
 */
package com.melvalia.today.fun;

public final class R$styleable {
    public static final int[] ATTRS = new int[]{2130968760};
    public R$styleable() {
    }
}
