/*
 * Centered calendar dialog that lets the user pick a day and returns the year, month and day, plus
 * whether that day is today. onCreate seeds currentYear, currentMonth and currentDay from the
 * calendar's current date. The select and month-change listeners then overwrite these fields, and
 * the header text changes with them. The arrow buttons only move the calendar, and confirm reads
 * the fields, compares them with the device date through Joda DateTime, invokes the listener and
 * dismisses.
 */
package com.tech.pocketbook.views

import android.content.Context
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.tech.pocketbook.R
import com.tech.pocketbook.databinding.DialogChooseDateBinding
import io.solvario.basic.core.ktx.click
import org.joda.time.DateTime

class ChooseDateDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_date
    }

    /**
     * Limits the dialog to half of the screen height and, below, to 80% of its width.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * .8f).toInt()
    }

    var listener: ((year: Int, month: Int, day: Int, isToday: Boolean) -> Unit)? = null
    /**
     * These fields stay at zero until onCreate seeds them from the calendar's current date.
     */
    var currentYear: Int = 0
    var currentMonth: Int = 0
    var currentDay: Int = 0

    override fun onCreate() {
        super.onCreate()
        val binding = DialogChooseDateBinding.bind(popupImplView)
        // Opens on the current day with no animation, and the fields below are set to that same
        // date.
        binding.calendarView.scrollToCalendar(
            binding.calendarView.curYear, binding.calendarView.curMonth, binding.calendarView.curDay, false
        )
        currentYear = binding.calendarView.curYear
        currentMonth = binding.calendarView.curMonth
        currentDay = binding.calendarView.curDay
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // The header shows the selected year and month, and the day fields change only
                // when the calendar is non-null.
                binding.tvDate.text = "${calendar?.year}年 ${calendar?.month}月"
                if (calendar != null) {
                    currentYear = calendar.year
                    currentMonth = calendar.month
                    currentDay = calendar.day
                }

            }
        })
        // Paging changes only the year and month, while currentDay keeps whatever value it held
        // before.
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvDate.text = "${year}年 ${month}月"
            currentYear = year
            currentMonth = month
        }
        binding.ivPreviousYear.click {
            // Year jumps count from currentYear but reuse the calendar's current month and day;
            // for example, viewing 2020 when today is 5 June 2024 scrolls to 5 June 2019.
            binding.calendarView.scrollToCalendar(currentYear - 1, binding.calendarView.curMonth, binding.calendarView.curDay, true)
        }
        binding.ivNextYear.click {
            binding.calendarView.scrollToCalendar(currentYear + 1, binding.calendarView.curMonth, binding.calendarView.curDay, true)
        }
        binding.ivPreviousMonth.click {
            // The month arrows only scroll the calendar, and the month-change listener then
            // updates the header and fields.
            binding.calendarView.scrollToPre(true)
        }
        binding.ivNextMonth.click {
            binding.calendarView.scrollToNext(true)
        }
        binding.tvCancel.click {
            dismiss()
        }
        binding.tvConfirm.click {
            val today = DateTime()
            // All three parts must match; confirming 2024-06-05 on that date gives true, and any
            // other year, month or day gives false.
            val isToday = today.year == currentYear && today.monthOfYear == currentMonth && today.dayOfMonth == currentDay
            listener?.invoke(currentYear, currentMonth, currentDay, isToday)
            dismiss()
        }
    }

    companion object {
        fun show(context: Context, selectedListener: (year: Int, month: Int, day: Int, isToday: Boolean) -> Unit) {
            val view = ChooseDateDialog(context)
            view.listener = selectedListener
            XPopup.Builder(context).asCustom(view).show()
        }
    }
}
