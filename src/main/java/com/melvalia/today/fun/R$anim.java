/*
 * Holds no resource identifiers; it declares no fields or methods.
 */
package com.melvalia.today.fun;

public final class R$anim {
}
