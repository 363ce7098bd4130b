package util

import java.util.Calendar

/** Day boundaries in local time, with months counted from 1. */
object DateUtils {
    @JvmStatic
    fun startOf(year: Int, month: Int, day: Int): Long = Calendar.getInstance().run {
        clear()
        set(year, month - 1, day, 0, 0, 0)
        timeInMillis
    }

    @JvmStatic
    fun endOf(year: Int, month: Int, day: Int): Long = startOf(year, month, day) + 86_400_000L - 1
}
