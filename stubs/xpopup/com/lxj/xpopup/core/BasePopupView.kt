// Small working replacement for XPopup's BasePopupView (com.lxj.xpopup.core), written from the
// app's popups. show() adds the popup as the last child of the activity's content view
// (android.R.id.content): a dimmed full-screen layer holding the layout of getImplLayoutId(),
// inflated once as popupImplView, after which onCreate() runs. The content is held within
// getMaxWidth()/getMaxHeight() (0 means no limit), and a layout that is match_parent in a
// direction fills up to that maximum; a tap on the dimmed layer or the back key
// dismisses, and dismiss() removes the popup from the activity again.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BasePopupView(
    context: Context,
    contentGravity: Int,
    contentWidth: Int
) : FrameLayout(context) {

    lateinit var popupImplView: View
        private set

    private var created = false

    private val contentView = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()))
        }
    }

    init {
        setBackgroundColor(Color.parseColor("#80000000"))
        isClickable = true
        isFocusableInTouchMode = true
        setOnClickListener { dismiss() }
        // Clickable so that taps on the content's empty parts do not reach the dimmed layer.
        contentView.isClickable = true
        addView(contentView, LayoutParams(contentWidth, LayoutParams.WRAP_CONTENT, contentGravity))
    }

    protected open fun getImplLayoutId(): Int = 0

    protected open fun getMaxHeight(): Int = 0

    protected open fun getMaxWidth(): Int = 0

    protected open fun onCreate() {
    }

    /**
     * Attaches at once with no entry animation, unlike XPopup, which animates the popup in.
     */
    open fun show(): BasePopupView {
        if (parent != null) {
            return this
        }
        val content = context.findActivity().findViewById<ViewGroup>(android.R.id.content)
        content.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        requestFocus()
        if (!created) {
            created = true
            popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), contentView, false)
            contentView.addView(popupImplView)
            // A layout that asks for the whole width or height gets as much as the maximum allows.
            (contentView.layoutParams as LayoutParams).apply {
                if (popupImplView.layoutParams.width == LayoutParams.MATCH_PARENT) width = LayoutParams.MATCH_PARENT
                if (popupImplView.layoutParams.height == LayoutParams.MATCH_PARENT) height = LayoutParams.MATCH_PARENT
            }
            onCreate()
        }
        return this
    }

    /**
     * Removes at once with no exit animation, unlike XPopup, which plays a closing animation
     * first.
     */
    open fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                dismiss()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun limit(measureSpec: Int, max: Int): Int {
        if (max <= 0) {
            return measureSpec
        }
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return if (mode == MeasureSpec.UNSPECIFIED) {
            MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(minOf(size, max), mode)
        }
    }

    private fun Context.findActivity(): Activity =
        generateSequence(this) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()
}
