/*
 * Supplies timestamps and formatted times; format builds a new SimpleDateFormat on each call,
 * because that class is not thread-safe, and uses the Chinese locale and the device's time zone.
 */
package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** The request timestamp: milliseconds since the epoch. */
    @JvmStatic
    fun timestamp(): String = System.currentTimeMillis().toString()

    @JvmStatic
    fun format(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
}
