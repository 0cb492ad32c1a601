/*
 * Builds and shows a login dialog whose submit button calls confirm only after the user has ticked
 * the agreement checkbox. A local isAgree flag is shared by the checkbox handler, which sets it,
 * and the submit handler, which reads it. The other buttons open the privacy policy or close the
 * dialog.
 */
package com.tech.pocketbook.feature.dialog

import android.content.Context
import android.view.LayoutInflater
import com.tech.pocketbook.R
import com.tech.pocketbook.databinding.DialogLoginBinding
import com.tech.pocketbook.feature.settings.WebActivity
import io.solvario.basic.core.builder.DialogBuilder
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.util.ToastUtil

/**
 * @description 登錄彈框
 *
 **/

fun Context.loginDialog(confirm: () -> Unit = {}) {
    val binding = DialogLoginBinding.inflate(LayoutInflater.from(this))

    // Starts false, so submit is refused until the checkbox has been tapped once.
    var isAgree = false
    val dialog = DialogBuilder.get(this)
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .setWidth(0.75F)
        .build(binding.root)

    // The icon is picked from the old flag value before flipping it, so the first tap (false)
    // shows the selected icon and sets the flag to true.
    binding.ivChoiseImg.click {
        if (!isAgree) {
            binding.ivChoiseImg.setImageResource(R.drawable.ic_login_choise_selected)
        } else {
            binding.ivChoiseImg.setImageResource(R.drawable.ic_login_choise_no_icon)
        }
        isAgree = !isAgree
    }

    binding.llPrivacy.click {
        WebActivity.startPrivacyPolicy()
    }

    binding.btnClose.click {
        dialog.dismiss()
    }

    binding.llLoginSubmit.click {
        // Without agreement a toast is shown and the dialog stays open.
        if (!isAgree) {
            ToastUtil.showToast(this, getString(R.string.login_agree_pro))
            return@click
        }

        confirm()
        dialog.dismiss()
    }

}
