// Stand-in for AAChartCore-Kotlin's series element (com.github.aachartmodel.aainfographics), part of
// a chart renderer: one data series; the builder calls the app makes store their values.
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStates

class AASeriesElement {
    var name: String? = null
    var data: Array<Any>? = null
    var innerSize: Number? = null
    var lineWidth: Number? = null
    var color: String? = null
    var dashStyle: AAChartLineDashStyleType? = null
    var fillColor: Any? = null
    var states: Array<AAStates>? = null

    fun name(prop: String): AASeriesElement = apply { name = prop }

    /** Values of the points, or [name, value] pairs for a pie. */
    fun data(prop: Array<Any>): AASeriesElement = apply { data = prop }

    fun innerSize(prop: Number): AASeriesElement = apply { innerSize = prop }

    fun lineWidth(prop: Number): AASeriesElement = apply { lineWidth = prop }

    fun color(prop: String): AASeriesElement = apply { color = prop }

    fun dashStyle(prop: AAChartLineDashStyleType): AASeriesElement = apply { dashStyle = prop }

    fun fillColor(prop: Any): AASeriesElement = apply { fillColor = prop }

    fun states(prop: Array<AAStates>): AASeriesElement = apply { states = prop }
}
