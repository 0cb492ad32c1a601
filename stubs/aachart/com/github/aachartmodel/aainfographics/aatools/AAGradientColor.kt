// Stand-in for AAChartCore-Kotlin's gradient tools (com.github.aachartmodel.aainfographics), part
// of a chart renderer: a linear gradient described as a chart fill (direction and colour stops).
package com.github.aachartmodel.aainfographics.aatools

/** Where a linear gradient runs to, as x1, y1, x2, y2 in the shape's unit box. */
enum class AALinearGradientDirection(val x1: Int, val y1: Int, val x2: Int, val y2: Int) {
    ToBottom(0, 0, 0, 1)
}

object AAGradientColor {
    fun linearGradient(
        direction: AALinearGradientDirection,
        startColor: String,
        endColor: String
    ): Map<String, Any> = mapOf(
        "linearGradient" to mapOf(
            "x1" to direction.x1, "y1" to direction.y1, "x2" to direction.x2, "y2" to direction.y2
        ),
        "stops" to listOf(listOf<Any>(0, startColor), listOf<Any>(1, endColor))
    )
}
