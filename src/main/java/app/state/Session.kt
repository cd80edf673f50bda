package app.state

/**
 * Session handle held by [AppController].
 */

interface Session {
    /** Debug log line of the ad code. */
    fun logd(message: String)
}
