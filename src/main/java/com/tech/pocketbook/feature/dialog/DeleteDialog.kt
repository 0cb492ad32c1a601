/*
 * Shows a generic non-cancelable confirm/cancel dialog whose texts and both button actions the
 * caller may override.
 */
package com.tech.pocketbook.feature.dialog

import android.content.Context
import android.view.LayoutInflater
import com.tech.pocketbook.databinding.DialogDeleteBinding
import io.solvario.basic.core.builder.DialogBuilder
import io.solvario.basic.core.ktx.click

fun Context.deleteDialog(
    title: String = "",
    message: String = "",
    cancelLabel: String = "",
    confirmLabel: String = "",
    confirm: () -> Unit = {},
    cancel: () -> Unit = {},
) {
    val binding = DialogDeleteBinding.inflate(LayoutInflater.from(this))
    val dialog = DialogBuilder.get(this)
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .setWidth(0.8f)
        .build(binding.root)
    // Each text keeps what the inflated layout already shows when its argument is empty, so a
    // caller can override only the title, for example.
    binding.tvTitle.text = title.ifEmpty { binding.tvTitle.text }
    binding.tvMessage.text = message.ifEmpty { binding.tvMessage.text }
    binding.tvCancel.text = cancelLabel.ifEmpty { binding.tvCancel.text }
    binding.tvConfirm.text = confirmLabel.ifEmpty { binding.tvConfirm.text }
    // Both buttons run their callback before dismissing, so with the default empty lambdas either
    // button simply closes the dialog.
    binding.tvCancel.click {
        cancel()
        dialog.dismiss()
    }
    binding.tvConfirm.click {
        confirm()
        dialog.dismiss()
    }
}
