/*
 * Shows a delete-account confirmation that back and outside taps cannot dismiss, so the user must
 * pick cancel or submit.
 */
package com.tech.pocketbook.feature.dialog

import android.content.Context
import android.view.LayoutInflater
import com.tech.pocketbook.databinding.DialogDeleteAccountBinding
import io.solvario.basic.core.builder.DialogBuilder
import io.solvario.basic.core.ktx.click

fun Context.deleteAccountDialog(confirm: () -> Unit = {}) {
    val binding = DialogDeleteAccountBinding.inflate(LayoutInflater.from(this))
    val dialog = DialogBuilder.get(this)
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .setWidth(0.75f)
        .build(binding.root)
    binding.tvCancel.click { dialog.dismiss() }
    // Only the submit button runs confirm, before dismissing; cancel just closes.
    binding.tvDelSubmit.click {
        confirm()
        dialog.dismiss()
    }
}
