package com.tech.pocketbook.util

import com.tech.pocketbook.feature.ledger.StatType
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Date strings of the app. Input dates are "yyyy-MM-dd"; the unpadded "yyyy-M-d" reads as well.
 */
object DateUtil {

    /**
     * Unpadded, so both "2024-03-05" and "2024-3-5" parse.
     */
    private const val INPUT_PATTERN = "yyyy-M-d"

    /**
     * How a single date is shown on screen.
     */
    private const val DISPLAY_PATTERN = "yyyy.MM.dd"

    private const val ISO_PATTERN = "yyyy-MM-dd"

    /**
     * Monday first: Joda's dayOfWeek runs from 1 for Monday to 7 for Sunday, hence the index
     * dayOfWeek - 1.
     */
    private val weekNames = arrayOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    private fun parse(date: String, pattern: String = INPUT_PATTERN): LocalDate? {
        if (date.isBlank()) return null
        return try {
            // Surrounding spaces are dropped before parsing.
            LocalDate.parse(date.trim(), DateTimeFormat.forPattern(pattern))
        } catch (e: IllegalArgumentException) {
            // Malformed text ends here, and so does an impossible date such as 2024-2-30. Joda's
            // IllegalFieldValueException is an IllegalArgumentException.
            null
        }
    }

    /**
     * The display form, e.g. "2024-3-5" gives "2024.03.05"; an unreadable date comes back as given.
     */
    fun convertDate(date: String): String = parse(date)?.toString(DISPLAY_PATTERN) ?: date

    /**
     * Rewrites date from one pattern to another; an unreadable date comes back as given.
     */
    fun convertDate(date: String, from: String, to: String): String =
        parse(date, from)?.toString(to) ?: date

    /**
     * The weekday name of date, or "" when date is unreadable.
     */
    fun getWeek(date: String): String = parse(date)?.let { weekNames[it.dayOfWeek - 1] } ?: ""

    /**
     * First day of the month of date, as "yyyy-MM-dd".
     */
    fun startDayOfMonth(date: DateTime = DateTime.now()): String =
        date.dayOfMonth().withMinimumValue().toString(ISO_PATTERN)

    /**
     * Last day of the month of date, as "yyyy-MM-dd".
     */
    fun endDayOfMonth(date: DateTime = DateTime.now()): String =
        date.dayOfMonth().withMaximumValue().toString(ISO_PATTERN)

    /**
     * The ChartData.day key of date: "yyyy-M-d" in month mode, "yyyy-M" in year mode.
     */
    fun today(type: StatType, date: DateTime): String = when (type) {
        // Unpadded, so 5 March 2024 gives "2024-3-5", the same key as LedgerData.rawDate.
        StatType.month -> date.toString("yyyy-M-d")
        StatType.year -> date.toString("yyyy-M")
    }

    /**
     * True when date is a day before today; false for an unreadable or empty date.
     */
    fun isBeforeToday(date: String): Boolean = parse(date)?.isBefore(LocalDate.now()) ?: false

    /**
     * True when date is a day after today; false for an unreadable or empty date.
     */
    fun isAfterToday(date: String): Boolean = parse(date)?.isAfter(LocalDate.now()) ?: false
}
