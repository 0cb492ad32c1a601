package io.solvario.basic.core.builder

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Builds a plain dialog around a content view. Width and height are fractions of the screen
 * (1f is the full width); unset they wrap the content. build shows the dialog and returns it.
 */
class DialogBuilder private constructor(private val context: Context) {

    /**
     * By default the dialog is cancelable both ways, centred and wrapping its content.
     */
    private var cancelable = true
    private var canceledOnTouchOutside = true
    private var widthRatio: Float? = null
    private var heightRatio: Float? = null
    private var gravity = Gravity.CENTER

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { this.canceledOnTouchOutside = cancel }

    fun setWidth(ratio: Float) = apply { this.widthRatio = ratio }

    fun setHeight(ratio: Float) = apply { this.heightRatio = ratio }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    fun build(view: View): Dialog {
        val dialog = Dialog(context)
        // The feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // Outside-touch first: Dialog turns cancelable on when outside-touch cancelling is enabled.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.setCancelable(cancelable)
        dialog.show()
        dialog.window?.let { window ->
            // The content view draws its own background and corners.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val metrics = context.resources.displayMetrics
            window.setLayout(
                widthRatio?.let { (metrics.widthPixels * it).toInt() } ?: WindowManager.LayoutParams.WRAP_CONTENT,
                heightRatio?.let { (metrics.heightPixels * it).toInt() } ?: WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(gravity)
        }
        return dialog
    }

    companion object {
        /**
         * Each call starts a fresh builder, so settings never carry over between dialogs.
         */
        fun get(context: Context) = DialogBuilder(context)
    }
}
