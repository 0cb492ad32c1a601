// Small working replacement for WheelPicker's SimpleDateFormatter (com.github.gzuliyujiang
// .wheelpicker.impl): plain numbers, the year in full and month and day in two digits.
package com.github.gzuliyujiang.wheelpicker.impl

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter

class SimpleDateFormatter : DateFormatter {
    override fun formatYear(year: Int): String = year.toString()

    override fun formatMonth(month: Int): String = month.toString().padStart(2, '0')

    override fun formatDay(day: Int): String = day.toString().padStart(2, '0')
}
