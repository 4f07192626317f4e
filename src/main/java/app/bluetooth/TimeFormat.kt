package app.bluetooth

import common.TimeUtil

/** Dates of the lists and details: the time (ms) in the given pattern. */
object TimeFormat {
    fun formatTime(time: Long, pattern: String): String = TimeUtil.format(time, pattern)

    fun format(time: Long, pattern: String): String = formatTime(time, pattern)
}
