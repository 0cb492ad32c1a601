/*
 * Shows a bottom-anchored picker for year, month and day and hands the chosen date to the caller
 * as three strings. The wheel is styled once after the dialog is built. Confirming reads the
 * wheel's current selection, zero-pads month and day, calls back and then dismisses.
 */
package com.tech.pocketbook.feature.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.impl.SimpleDateFormatter
import com.tech.pocketbook.R
import com.tech.pocketbook.databinding.DialogDatetimePickerBinding
import io.solvario.basic.core.builder.DialogBuilder
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.sp2px

/**
 * onDateSelected receives year, month and day in that order, and back or an outside tap closes the
 * dialog without calling it.
 */
fun Context.dateTimeDialog(onDateSelected: (String, String, String) -> Unit) {
    val binding = DialogDatetimePickerBinding.inflate(LayoutInflater.from(this))
    val dialog = DialogBuilder.get(this)
        .setCancelable(true)
        .setCanceledOnTouchOutside(true)
        .setWidth(1f)
        .setGravity(Gravity.BOTTOM)
        .build(binding.root)

    val wheelLayout = binding.wheelLayout
    wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
    wheelLayout.setDateFormatter(SimpleDateFormatter())
    wheelLayout.setSelectedTextColor(ContextCompat.getColor(this, R.color.c_4a))
    wheelLayout.setTextColor(ContextCompat.getColor(this, R.color.c_cf))
    wheelLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.c_e6))
    wheelLayout.setTextSize(sp2px(16f))
    wheelLayout.setSelectedTextSize(sp2px(16f))
    wheelLayout.setSelectedTextBold(true)
    wheelLayout.setTextAlign(0)
    wheelLayout.setResetWhenLinkage(false)

    binding.tvConfirm.click {
        val year = wheelLayout.selectedYear
        val month = wheelLayout.selectedMonth
        val day = wheelLayout.selectedDay
        // Month and day are padded to two digits, so a selection of 3 and 5 arrives as "03" and
        // "05" while 12 stays "12"; the year is passed unpadded.
        onDateSelected(
            year.toString(),
            if (month < 10) "0$month" else "$month",
            if (day < 10) "0$day" else "$day"
        )
        dialog.dismiss()
    }
}
