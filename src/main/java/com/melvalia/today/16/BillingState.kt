/*
 * Tracking stages, each mapped to a fixed integer code in state.
 */
package com.melvalia.today.`fun`.utils.billing

enum class BillingState(val state: Int) {
    IMPRESS(0),
    CLICK(1),
    OK(2)
}
