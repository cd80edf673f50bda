package app.core3

import java.util.Calendar

/**
 * Calendar checks on millisecond times.
 */
object DateUtils2 {
    /**
     * True when both times fall on the same calendar day in the device's time zone.
     */
    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean {
        val firstDay = Calendar.getInstance().apply { timeInMillis = first }
        val secondDay = Calendar.getInstance().apply { timeInMillis = second }
        return firstDay.get(Calendar.YEAR) == secondDay.get(Calendar.YEAR) &&
            firstDay.get(Calendar.DAY_OF_YEAR) == secondDay.get(Calendar.DAY_OF_YEAR)
    }
}
