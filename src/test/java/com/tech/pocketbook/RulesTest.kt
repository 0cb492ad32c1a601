package com.tech.pocketbook

import com.tech.pocketbook.feature.ledger.StatType
import com.tech.pocketbook.util.DateUtil
import io.solvario.basic.core.Decimal
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The money and date rules that the plan, ledger and statistics screens rest on. */
class RulesTest {

    /** Progress and average amounts: division guards, exact quotients, two decimals cut down, sums and order. */
    @Test
    fun decimalRules() {
        // Division returns null for a null, zero or non-numeric divisor instead of throwing.
        assertNull(Decimal.div("1", null))
        assertNull(Decimal.div("1", "0"))
        assertNull(Decimal.div("1", "abc"))
        assertEquals("0.375", Decimal.div("3", "8"))
        // Truncates rather than rounds, and drops trailing zeros: 70.00 gives "70".
        assertEquals("33.33", Decimal.maxKeepTwoDecimalDown("33.339"))
        assertEquals("70", Decimal.maxKeepTwoDecimalDown("70.00"))
        // The progress percentage: 3/8 × 100 = 37.5.
        assertEquals("37.5", Decimal.mul(Decimal.div("3", "8"), "100"))
        // Exact decimal sums, not the binary double result.
        assertEquals("0.3", Decimal.add("0.1", "0.2"))
        assertEquals("-0.5", Decimal.sub("1.5", "2"))
        assertTrue(Decimal.compareTo("-0.01", "0") < 0)
        // Compares by value, ignoring scale.
        assertEquals(0, Decimal.compareTo("2.50", "2.5"))
    }

    /** Display dates, the statistics keys and month bounds, and the past/future tests of the punch grid. */
    @Test
    fun dateRules() {
        assertEquals("2024.03.05", DateUtil.convertDate("2024-03-05"))
        // Unpadded month and day are accepted and padded on output.
        assertEquals("2024.03.05", DateUtil.convertDate("2024-3-5"))
        assertEquals("2024.03.05", DateUtil.convertDate("2024-03-05", "yyyy-MM-dd", "yyyy.MM.dd"))
        val day = DateTime(2024, 2, 9, 15, 30)
        // The month statistics key is an unpadded year-month-day; the year key is year-month.
        assertEquals("2024-2-9", DateUtil.today(StatType.month, day))
        assertEquals("2024-2", DateUtil.today(StatType.year, day))
        assertEquals("2024-02-01", DateUtil.startDayOfMonth(day))
        // 2024 is a leap year.
        assertEquals("2024-02-29", DateUtil.endDayOfMonth(day))
        assertEquals("星期五", DateUtil.getWeek("2024-02-09"))
        val today = LocalDate.now()
        assertTrue(DateUtil.isBeforeToday(today.minusDays(1).toString()))
        // Today counts as neither before nor after today.
        assertFalse(DateUtil.isBeforeToday(today.toString()))
        assertTrue(DateUtil.isAfterToday(today.plusDays(1).toString()))
        assertFalse(DateUtil.isAfterToday(today.toString()))
        // An empty date is neither past nor future.
        assertFalse(DateUtil.isBeforeToday(""))
        assertFalse(DateUtil.isAfterToday(""))
    }
}
