package functions

/**
 * A deferred block run with no argument; returns Unit.
 */
interface Callback : () -> Any?
