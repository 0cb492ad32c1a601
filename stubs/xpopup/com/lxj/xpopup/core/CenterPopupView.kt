// Small working replacement for XPopup's CenterPopupView (com.lxj.xpopup.core): a popup whose
// content wraps its layout and sits in the middle of the screen.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

open class CenterPopupView(context: Context) :
    BasePopupView(context, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT)
