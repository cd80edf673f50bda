package app.state

/**
 * Session handle held by [AppController].
 */

interface Session
