/*
 * Formats dates as day, short month name and two-digit year in the US locale, either for the
 * current moment or for values chosen in a date picker.
 */
package com.qualalin.gpacalculator.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    /**
     * Formatter for dates in the "dd MMM yy" form.
     */
    val mFormat = SimpleDateFormat("dd MMM yy", Locale.US)

    val todayDate: String
        get() {
            val calendar = Calendar.getInstance()
            return mFormat.format(calendar.time)
        }

    fun getDateFromPicker(day: Int, month: Int, year: Int): String {
        val calendar = Calendar.getInstance()
        // The month is zero-based, as Calendar and date pickers use, so 0 formats as Jan. The
        // time-of-day fields keep the current time.
        calendar.set(year, month, day)
        return mFormat.format(calendar.time)
    }
}
