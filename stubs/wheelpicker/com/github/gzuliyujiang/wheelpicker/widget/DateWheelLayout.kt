// Small working replacement for WheelPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker
// .widget), written from the app's calls: year, month and day wheels side by side, opening on
// today, with years from twenty before to twenty after this one. The day wheel always holds the
// days of the selected month; when the year or month changes, the month and day either go back to
// the first (reset when linkage, the default) or stay, the day kept within the new month.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import java.util.Calendar

class DateWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val yearWheelView = WheelView(context)
    val monthWheelView = WheelView(context)
    val dayWheelView = WheelView(context)

    val selectedYear: Int
        get() = years[yearWheelView.currentPosition]
    val selectedMonth: Int
        get() = monthWheelView.currentPosition + 1
    val selectedDay: Int
        get() = dayWheelView.currentPosition + 1

    private val years: List<Int>
    private var formatter: DateFormatter? = null
    private var resetWhenLinkage = true
    private val wheels = listOf(yearWheelView, monthWheelView, dayWheelView)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        wheels.forEach { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
        val today = Calendar.getInstance()
        val thisYear = today.get(Calendar.YEAR)
        years = (thisYear - 20..thisYear + 20).toList()
        showLabels(years.indexOf(thisYear), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 1)
        yearWheelView.onItemSelected = {
            if (resetWhenLinkage) {
                monthWheelView.setData(monthLabels(), 0)
            }
            showDays()
        }
        monthWheelView.onItemSelected = { showDays() }
    }

    fun setDateMode(dateMode: Int) {
        yearWheelView.visibility = if (dateMode == DateMode.MONTH_DAY) GONE else VISIBLE
        dayWheelView.visibility = if (dateMode == DateMode.YEAR_MONTH) GONE else VISIBLE
    }

    fun setDateFormatter(dateFormatter: DateFormatter?) {
        formatter = dateFormatter
        showLabels()
    }

    fun setSelectedTextColor(color: Int) = wheels.forEach { it.selectedTextColor = color }

    fun setTextColor(color: Int) = wheels.forEach { it.textColor = color }

    fun setIndicatorColor(color: Int) = wheels.forEach { it.indicatorColor = color }

    fun setTextSize(textSize: Float) = wheels.forEach { it.textSize = textSize }

    fun setSelectedTextSize(textSize: Float) = wheels.forEach { it.selectedTextSize = textSize }

    fun setSelectedTextBold(bold: Boolean) = wheels.forEach { it.selectedTextBold = bold }

    fun setTextAlign(align: Int) = wheels.forEach { it.textAlign = align }

    fun setResetWhenLinkage(reset: Boolean) {
        resetWhenLinkage = reset
    }

    private fun showLabels(
        yearPosition: Int = yearWheelView.currentPosition,
        monthPosition: Int = monthWheelView.currentPosition,
        dayPosition: Int = dayWheelView.currentPosition
    ) {
        yearWheelView.setData(years.map { formatter?.formatYear(it) ?: it.toString() }, yearPosition)
        monthWheelView.setData(monthLabels(), monthPosition)
        dayWheelView.setData(dayLabels(), dayPosition)
    }

    private fun monthLabels() = (1..12).map { formatter?.formatMonth(it) ?: it.toString() }

    /**
     * Fills the day wheel for the selected month; a kept day past the month's end becomes its last
     * day.
     */
    private fun showDays() {
        dayWheelView.setData(dayLabels(), if (resetWhenLinkage) 0 else dayWheelView.currentPosition)
    }

    private fun dayLabels(): List<String> {
        val days = Calendar.getInstance().run {
            clear()
            set(selectedYear, selectedMonth - 1, 1)
            getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        return (1..days).map { formatter?.formatDay(it) ?: it.toString() }
    }
}
