// Small working replacement for WheelPicker's DateMode (com.github.gzuliyujiang.wheelpicker
// .annotation): the wheels DateWheelLayout.setDateMode shows; the app passes YEAR_MONTH_DAY, year,
// month and day.
package com.github.gzuliyujiang.wheelpicker.annotation

object DateMode {
    const val YEAR_MONTH_DAY = 0
    const val YEAR_MONTH = 1
    const val MONTH_DAY = 2
}
