/*
 * Shows a logout confirmation dialog with cancel and confirm buttons, and each runs its callback
 * and then dismisses the dialog.
 */
package com.tech.pocketbook.feature.dialog

import android.content.Context
import android.view.LayoutInflater
import com.tech.pocketbook.databinding.DialogLogoutBinding
import io.solvario.basic.core.builder.DialogBuilder
import io.solvario.basic.core.ktx.click

/**
 * @description 登出弹框
 */

fun Context.logoutDialog(confirm: () -> Unit = {}, cancel: () -> Unit = {}) {
    val binding = DialogLogoutBinding.inflate(LayoutInflater.from(this))

    val dialog = DialogBuilder.get(this)
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .setWidth(0.8F)
        .build(binding.root)

    // The callback runs before dismiss in both handlers, so it executes while the dialog is still
    // showing; both callbacks default to empty lambdas.
    binding.tvCancel.click {
        cancel()
        dialog.dismiss()
    }

    binding.tvConfirm.click {
        confirm()
        dialog.dismiss()
    }

}
