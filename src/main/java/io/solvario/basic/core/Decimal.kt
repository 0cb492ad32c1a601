package io.solvario.basic.core

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money arithmetic on decimal strings through BigDecimal, so amounts keep their exact digits.
 */
object Decimal {

    /**
     * Digits kept after the point by div; enough that 3 / 8 gives 0.375 exactly.
     */
    private const val DIV_SCALE = 10

    /**
     * Null, blank or non-numeric text gives null.
     */
    private fun toDecimal(value: String?): BigDecimal? =
        value?.trim()?.takeIf { it.isNotEmpty() }?.toBigDecimalOrNull()

    /**
     * For example, 1.50 + 2.50 gives "4", and 100 gives "100" rather than "1E+2".
     */
    private fun BigDecimal.plain(): String = stripTrailingZeros().toPlainString()

    /**
     * A missing or non-numeric operand counts as 0.
     */
    fun add(a: String?, b: String?): String =
        (toDecimal(a) ?: BigDecimal.ZERO).add(toDecimal(b) ?: BigDecimal.ZERO).plain()

    /**
     * A missing or non-numeric operand counts as 0.
     */
    fun sub(a: String?, b: String?): String =
        (toDecimal(a) ?: BigDecimal.ZERO).subtract(toDecimal(b) ?: BigDecimal.ZERO).plain()

    /**
     * Null when either operand is missing or not a number.
     */
    fun mul(a: String?, b: String?): String? {
        val x = toDecimal(a) ?: return null
        val y = toDecimal(b) ?: return null
        return x.multiply(y).plain()
    }

    /**
     * Null when either operand is missing or not a number, or when b is zero.
     */
    fun div(a: String?, b: String?): String? {
        val x = toDecimal(a) ?: return null
        val y = toDecimal(b) ?: return null
        // This returns null instead of letting divide throw ArithmeticException.
        if (y.signum() == 0) return null
        // With HALF_UP at 10 digits, 2 / 3 gives "0.6666666667".
        return x.divide(y, DIV_SCALE, RoundingMode.HALF_UP).plain()
    }

    /**
     * Negative, zero or positive as a is below, equal to or above b; a missing or non-numeric
     * operand counts as 0.
     */
    fun compareTo(a: String?, b: String?): Int =
        (toDecimal(a) ?: BigDecimal.ZERO).compareTo(toDecimal(b) ?: BigDecimal.ZERO)

    /**
     * Cuts toward zero to at most two decimals and drops trailing zeros: 33.339 gives 33.33 and
     * 70.00 gives 70. Throws NumberFormatException when value is not a number.
     */
    fun maxKeepTwoDecimalDown(value: String): String =
        BigDecimal(value.trim()).setScale(2, RoundingMode.DOWN).plain()
}
