package strings

import app.strings2.LongEncoder

/**
 * Shared step of the VAST beans' toString: appends a field's value, then the hidden text that
 * follows it.
 */
object ToStringHelper {
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, suffix: Long) {
        builder.append(value).append(LongEncoder.encode(suffix))
    }
}
