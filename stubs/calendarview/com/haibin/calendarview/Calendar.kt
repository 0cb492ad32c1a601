// Small working replacement for CalendarView's Calendar (com.haibin.calendarview): one day of the
// calendar as the app reads it, with a 1-based month.
package com.haibin.calendarview

data class Calendar(val year: Int, val month: Int, val day: Int)
