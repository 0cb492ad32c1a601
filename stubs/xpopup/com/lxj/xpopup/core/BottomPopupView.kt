// Small working replacement for XPopup's BottomPopupView (com.lxj.xpopup.core): a popup whose
// content spans the width of the screen and sits at its bottom edge.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

/**
 * This stub has no slide-in or drag-to-dismiss, unlike XPopup's BottomPopupView.
 */
open class BottomPopupView(context: Context) :
    BasePopupView(context, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT)
