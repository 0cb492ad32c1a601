// Small working replacement for XPopup's entry point (com.lxj.xpopup.XPopup), written from the
// app's calls: XPopup.Builder(context).asCustom(popupView).show().
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

object XPopup {

    /**
     * Hands a custom popup through unchanged; the popup itself finds the activity of its own
     * context when shown.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        /**
         * Passes no options to the popup, unlike XPopup, whose builder hands its collected
         * settings to the popup.
         */
        fun asCustom(popupView: BasePopupView): BasePopupView = popupView
    }
}
