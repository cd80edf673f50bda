package functions

/**
 * Receives one value (the updated counter string) and returns Unit.
 */
interface StringCallback : (Any?) -> Any?
