/*
 * Declares an open class with no members, which other classes can extend.
 */
package app.coroutine

@Suppress("UNUSED")
open class EmptyBase
