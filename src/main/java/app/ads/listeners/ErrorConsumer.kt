/*
 * Handles a Throwable only by printing its stack trace.
 */
package app.ads.listeners

import consumers.Consumer2

class ErrorConsumer : Consumer2<Throwable> {
    override fun accept(t: Throwable) {
        //出错的时候
        t.printStackTrace()
    }
}
