// Small working replacement for WheelPicker's DateFormatter (com.github.gzuliyujiang.wheelpicker
// .contract): turns the numbers of the date wheels into the labels they show.
package com.github.gzuliyujiang.wheelpicker.contract

interface DateFormatter {
    fun formatYear(year: Int): String

    fun formatMonth(month: Int): String

    fun formatDay(day: Int): String
}
