package text.util

/**
 * Splitting and searching of text, as the Kotlin text functions do it.
 */
object StringSplitter {
    /**
     * Splits text at every occurrence of any delimiter; empty parts are kept.
     */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)
}
