/*
 * Builds the feedback screen in code, with no layout resource. A vertical LinearLayout holds the
 * input and the submit button, both full width. On each tap the click handler reads the current
 * text. It only checks the text for blankness before showing the thanks toast and finishing.
 */
package com.tech.pocketbook.feature.settings

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.dp2px
import io.solvario.basic.core.util.ToastUtil

/**
 * Feedback form: a text box and a submit button. An empty text is refused with its hint; otherwise
 * the user is thanked and the screen closes.
 */
class FeedbackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "意见反馈"
        // Padding of 16dp rounded down to whole pixels, e.g. 48 at density 3, used on all four
        // sides.
        val padding = dp2px(16f).toInt()
        val input = EditText(this).apply {
            hint = "请输入您的意见或建议"
            gravity = Gravity.TOP or Gravity.START
            minLines = 5
        }
        val submit = Button(this).apply { text = "提交" }
        submit.click {
            // isBlank also refuses text made only of spaces or line breaks.
            if (input.text.toString().isBlank()) {
                // The hint doubles as the error message, so changing the hint changes this toast.
                ToastUtil.showToast(this, input.hint.toString())
                // Leaves only the lambda, so the screen stays open for another try.
                return@click
            }
            ToastUtil.showToast(this, "感谢您的反馈")
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(input, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(submit, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        })
    }
}
