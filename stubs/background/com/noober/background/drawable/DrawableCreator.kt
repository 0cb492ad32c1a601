// Replacement for BackgroundLibrary's DrawableCreator (com.noober.background.drawable): a builder
// of a GradientDrawable with corners, stroke and a solid or top-to-bottom gradient fill.
package com.noober.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableCreator {

    class Builder {
        private var radii: FloatArray? = null
        private var strokeWidth = 0F
        private var strokeColor: Int? = null
        private var solidColor: Int? = null
        private var gradientColors: IntArray? = null

        fun setCornersRadius(radius: Float): Builder =
            setCornersRadius(radius, radius, radius, radius)

        fun setCornersRadius(bottomLeft: Float, bottomRight: Float, topLeft: Float, topRight: Float): Builder {
            // GradientDrawable takes x/y pairs clockwise from the top-left corner.
            radii = floatArrayOf(
                topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft
            )
            return this
        }

        fun setStrokeWidth(width: Float): Builder {
            strokeWidth = width
            return this
        }

        fun setStrokeColor(color: Int): Builder {
            strokeColor = color
            return this
        }

        fun setSolidColor(color: Int): Builder {
            solidColor = color
            return this
        }

        fun setGradientColor(startColor: Int, endColor: Int): Builder {
            gradientColors = intArrayOf(startColor, endColor)
            return this
        }

        /**
         * A gradient, when set, fills instead of the solid colour; the stroke is drawn only with
         * a width and a colour.
         */
        fun build(): Drawable {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            radii?.let { drawable.cornerRadii = it }
            val colors = gradientColors
            if (colors != null) {
                drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                drawable.colors = colors
            } else {
                solidColor?.let { drawable.setColor(it) }
            }
            strokeColor?.let { if (strokeWidth > 0F) drawable.setStroke(strokeWidth.toInt().coerceAtLeast(1), it) }
            return drawable
        }
    }
}
