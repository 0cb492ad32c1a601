/*
 * Single key for the ledger keyboard. It inflates its own layout into itself, reads an optional
 * label and text size from XML attributes, and applies them to the tvKey TextView. The value
 * property then reads and writes that TextView's text directly.
 */
package com.tech.pocketbook.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.tech.pocketbook.R

class KeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var textView: TextView? = null
    var text: String = ""
    /**
     * initView applies this default with COMPLEX_UNIT_PX, so it means 14 pixels, and getDimension
     * returns XML sizes already in pixels.
     */
    var textSize: Float = 14f
    init {
        val inflater = LayoutInflater.from(context)
        // Inflation must come before initView, which finds tvKey among the inflated children.
        inflater.inflate(R.layout.layout_ledger_keyboard, this, true)

        initAttrs(attrs)
        initView()
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Instances made in code have no attributes, so they keep an empty label and the 14 px
        // size.
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.KeyboardView, 0, 0
        )
        text = typedArray.getString(
            R.styleable
                .KeyboardView_text
        ) ?: ""
        textSize = typedArray.getDimension(
            R.styleable.KeyboardView_textSize, 14f
        )
        // Every attribute has to be read before the TypedArray is recycled.
        typedArray.recycle()
    }

    private fun initView() {
        textView = findViewById(R.id.tvKey)
        textView?.text = text
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * This property works on the TextView, not on text, so it returns null if tvKey is missing,
     * and a set leaves text unchanged.
     */
    var value: String?
        get() = textView?.text?.toString()
        set(value) {
            textView?.text = value
        }
}
