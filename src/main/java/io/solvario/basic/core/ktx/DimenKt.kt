package io.solvario.basic.core.ktx

import android.content.Context
import android.util.TypedValue

/**
 * Example: 16dp at density 2.0 gives 32f. The result is fractional, and callers round it.
 */
fun Context.dp2px(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/**
 * Same as Context.dp2px, for callers that hold the context as an argument.
 */
@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Float): Float = context.dp2px(dp)

/**
 * Unlike dp, this also scales with the user's font size setting.
 */
fun Context.sp2px(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
