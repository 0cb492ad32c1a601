// Small working replacement for XPopup's XPopupUtils (com.lxj.xpopup.util): the screen sizes in
// pixels that the app's popups derive their maximum sizes from.
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
