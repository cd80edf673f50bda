/*
 * Process-wide slot for the shared BillingConnector; null until some caller assigns it.
 */
package app.billing3

import app.billing2.BillingConnector

object BillingHolder {
    @JvmField
    var client: BillingConnector? = null
}
