package app.ads.limit

import app.state.AppController

/**
 * Exposes a companion that reads the app controller's session.
 */
class AdHolder {
    companion object Refresher {
        /**
         * Reads the session and discards the value.
         */
        fun refresh() {
            AppController.getInstance().session
        }
    }
}
