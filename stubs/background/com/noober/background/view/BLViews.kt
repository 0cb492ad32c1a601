// Replacement for BackgroundLibrary's views (com.noober.background.view): the layouts and binding
// classes use them as plain views; they read no XML attributes, the app sets backgrounds in code.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Ignores the bl_ attributes the library's views turn into backgrounds.
 */
class BLView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)

class BLFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

class BLTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs)

class BLEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs)

class BLRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
