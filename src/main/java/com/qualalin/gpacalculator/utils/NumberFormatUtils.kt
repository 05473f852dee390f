/*
 * Turns a Double into a US-style string with exactly two decimals, or returns a fixed fallback for
 * null, NaN or zero.
 */
package com.qualalin.gpacalculator.utils

import java.text.NumberFormat
import java.util.Locale

object NumberFormatUtils {
    fun getDoubleFormatValue(value: Double?): String {
        if (value == null || value.equals(Double.NaN) || value == 0.0) {
            return "0.0"
        }

        // Grouping is on by default, so 1234.5 becomes "1,234.50".
        val mFormat = NumberFormat.getNumberInstance(Locale.US)
        mFormat.minimumFractionDigits = 2
        mFormat.maximumFractionDigits = 2
        mFormat.maximumIntegerDigits = 64
        mFormat.minimumIntegerDigits = 1
        return mFormat.format(value)
    }
}
