package com.tech.pocketbook.feature.dialog

import android.content.Context
import android.view.LayoutInflater
import com.tech.pocketbook.databinding.DialogPrivateProxyBinding
import com.tech.pocketbook.feature.settings.WebActivity
import io.solvario.basic.core.builder.DialogBuilder
import io.solvario.basic.core.ktx.click

/**
 * The privacy consent shown on first launch. Only the two buttons close it; tapping the text opens
 * the full privacy policy.
 */
fun privateProxyDialog(context: Context, onAgree: () -> Unit, onDisagree: () -> Unit) {
    val binding = DialogPrivateProxyBinding.inflate(LayoutInflater.from(context))
    // Back and outside touches are both off, so only the two buttons can close it. build also
    // shows the dialog.
    val dialog = DialogBuilder.get(context)
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .setWidth(0.8f)
        .build(binding.root)
    binding.tvContent.click {
        // The dialog stays open, so the user comes back to the same choice.
        WebActivity.startPrivacyPolicy()
    }
    // Dismissed before the callback, which may finish the screen that shows the dialog.
    binding.tvCancel.click {
        dialog.dismiss()
        onDisagree()
    }
    binding.tvConfirm.click {
        dialog.dismiss()
        onAgree()
    }
}
