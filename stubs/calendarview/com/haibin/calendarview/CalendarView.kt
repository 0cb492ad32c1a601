// Small working replacement for CalendarView (com.haibin.calendarview), written from the app's
// calls: a month grid that starts on Sunday, under a row of weekday names. It opens on today's
// month with today selected; a tap on a day selects it and reports it with isClick true,
// scrollToCalendar shows and selects a date (reported with isClick false), and
// scrollToPre/scrollToNext page the shown month. Each change of the shown month is reported
// through the month change listener. Months are 1-based, as in Calendar.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar as JavaCalendar

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnCalendarSelectListener {
        /**
         * Never called here, since this stub keeps no date range.
         */
        fun onCalendarOutOfRange(calendar: Calendar?)

        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    val curYear: Int
        get() = JavaCalendar.getInstance().get(JavaCalendar.YEAR)
    val curMonth: Int
        get() = JavaCalendar.getInstance().get(JavaCalendar.MONTH) + 1
    val curDay: Int
        get() = JavaCalendar.getInstance().get(JavaCalendar.DAY_OF_MONTH)

    private var shownYear = curYear
    private var shownMonth = curMonth
    private var selected = Calendar(shownYear, shownMonth, curDay)
    private var selectListener: OnCalendarSelectListener? = null
    private var monthChangeListener: OnMonthChangeListener? = null
    private val weekRows = ArrayList<LinearLayout>()
    private val dayCells = ArrayList<TextView>()

    init {
        orientation = VERTICAL
        val weekBar = LinearLayout(context)
        "日一二三四五六".forEach { name ->
            weekBar.addView(cell(name.toString(), TEXT_WEEK), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(weekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        repeat(6) {
            val row = LinearLayout(context)
            repeat(7) {
                val dayCell = cell("", TEXT_DAY)
                dayCell.setOnClickListener { view ->
                    val day = view.tag as? Int ?: return@setOnClickListener
                    selected = Calendar(shownYear, shownMonth, day)
                    render()
                    selectListener?.onCalendarSelect(selected, true)
                }
                row.addView(dayCell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                dayCells.add(dayCell)
            }
            // Weighted, so that the rows share out a height that is smaller or larger than they ask.
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            weekRows.add(row)
        }
        render()
    }

    /** The new listener hears of the selected day at once (not a click), so a header can show it. */
    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
        listener?.onCalendarSelect(selected, false)
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        monthChangeListener = listener
    }

    /**
     * Shows the month of the given date and selects it; a day past the month's end becomes its
     * last day.
     */
    @Suppress("UNUSED_PARAMETER")
    fun scrollToCalendar(year: Int, month: Int, day: Int, smooth: Boolean) {
        selected = Calendar(year, month, day.coerceIn(1, daysOf(year, month)))
        showMonth(year, month)
        selectListener?.onCalendarSelect(selected, false)
    }

    @Suppress("UNUSED_PARAMETER")
    fun scrollToPre(smooth: Boolean) {
        if (shownMonth == 1) showMonth(shownYear - 1, 12) else showMonth(shownYear, shownMonth - 1)
    }

    @Suppress("UNUSED_PARAMETER")
    fun scrollToNext(smooth: Boolean) {
        if (shownMonth == 12) showMonth(shownYear + 1, 1) else showMonth(shownYear, shownMonth + 1)
    }

    private fun showMonth(year: Int, month: Int) {
        val changed = year != shownYear || month != shownMonth
        shownYear = year
        shownMonth = month
        render()
        if (changed) {
            monthChangeListener?.onMonthChange(year, month)
        }
    }

    private fun render() {
        val first = JavaCalendar.getInstance().apply {
            clear()
            set(shownYear, shownMonth - 1, 1)
        }
        val leading = first.get(JavaCalendar.DAY_OF_WEEK) - JavaCalendar.SUNDAY
        val days = daysOf(shownYear, shownMonth)
        val isTodayMonth = shownYear == curYear && shownMonth == curMonth
        dayCells.forEachIndexed { index, dayCell ->
            val day = index - leading + 1
            val inMonth = day in 1..days
            val isSelected = inMonth && selected == Calendar(shownYear, shownMonth, day)
            // Days of other months stay blank and can't be tapped; the library's default month
            // view fills them in.
            dayCell.text = if (inMonth) day.toString() else ""
            dayCell.tag = if (inMonth) day else null
            dayCell.background = if (isSelected) selectedBackground() else null
            dayCell.setTextColor(
                when {
                    isSelected -> Color.WHITE
                    isTodayMonth && day == curDay -> COLOR_ACCENT
                    else -> Color.parseColor("#333333")
                }
            )
        }
        weekRows.forEachIndexed { index, row ->
            row.visibility = if (index * 7 < leading + days) VISIBLE else GONE
        }
    }

    private fun daysOf(year: Int, month: Int): Int = JavaCalendar.getInstance().run {
        clear()
        set(year, month - 1, 1)
        getActualMaximum(JavaCalendar.DAY_OF_MONTH)
    }

    private fun cell(text: String, textSize: Float) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        setTextColor(Color.parseColor("#999999"))
        val padding = dp(6f)
        setPadding(0, padding, 0, padding)
    }

    private fun selectedBackground() = GradientDrawable().apply {
        cornerRadius = dp(8f).toFloat()
        setColor(COLOR_ACCENT)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private companion object {
        const val TEXT_WEEK = 12f
        const val TEXT_DAY = 14f
        val COLOR_ACCENT = Color.parseColor("#3D7EFF")
    }
}
