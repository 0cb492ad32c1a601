/*
 * Shows a non-cancelable rating prompt with three exits: the close icon and the cancel text only
 * dismiss it, while confirm calls toNext and then dismisses.
 */
package com.tech.pocketbook.feature.dialog

import android.content.Context
import android.view.LayoutInflater
import com.tech.pocketbook.databinding.DialogPraiseBinding
import io.solvario.basic.core.builder.DialogBuilder
import io.solvario.basic.core.ktx.click

fun Context.ratingDialog(toNext: () -> Unit) {
    val binding = DialogPraiseBinding.inflate(LayoutInflater.from(this))
    val dialog = DialogBuilder.get(this)
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .setWidth(0.78f)
        .build(binding.root)
    binding.ivClose.click { dialog.dismiss() }
    binding.tvCancel.click { dialog.dismiss() }
    // toNext runs before dismiss, so it executes while the dialog is still showing.
    binding.tvConfirm.click {
        toNext()
        dialog.dismiss()
    }
}
