package io.solvario.basic.core.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftInputUtil {
    /**
     * Focuses view and opens the soft keyboard for it.
     */
    fun showSoftInput(view: View) {
        // Focus comes first, since the keyboard opens only for the focused view.
        view.requestFocus()
        // Nothing happens when the service is missing. SHOW_IMPLICIT is only a hint that the
        // keyboard may ignore.
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
