/*
 * Billing plan kinds, each mapped to a fixed integer code in type.
 */
package com.melvalia.today.`fun`.utils.billing

enum class BillingType(val type: Int) {
    DISCOUNT(0),
    WEEK(1),
    YEAR(2),
    MONTH(3),
    WEEK_DISCOUNT(4)
}
