/*
 * Holds one day's income and outlay totals for a chart, keyed by a dash-separated day string whose
 * parts the getters read by position.
 */
package com.tech.pocketbook.feature.ledger

data class ChartData(
    var day: String = "",
    var totalIncomeAmount: Double = 0.0,
    var totalOutlayAmount: Double = 0.0
) {
    val year get() = day.split("-")[0]

    val month get() = day.split("-")[1]

    /**
     * Needs at least three parts and zero-pads one-digit parts, so month 3 and day 7 give 03-07.
     */
    val monthAndDay: String get() {
        val parts = day.split("-")
        var month = parts[1]
        var day = parts[2]
        month = if (month.length == 1) {
            "0$month"
        } else {
            month
        }
        day = if (day.length == 1) {
            "0$day"
        } else {
            day
        }
        return "$month-$day"
    }
}
