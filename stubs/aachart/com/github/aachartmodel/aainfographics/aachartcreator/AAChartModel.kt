// Stand-in for AAChartCore-Kotlin's chart model (com.github.aachartmodel.aainfographics), part of a
// chart renderer: the builder calls the app makes store their values; aa_toAAOptions carries them
// into AAOptions.
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAChart
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis

enum class AAChartType { Area, Pie }

enum class AAChartLineDashStyleType { Solid }

class AAChartModel {
    var chartType: AAChartType? = null
    var backgroundColor: String? = null
    var title: String? = null
    var subtitle: String? = null
    var categories: Array<String>? = null
    var colorsTheme: Array<String>? = null
    var gradientColorEnable: Boolean? = null
    var legendEnabled: Boolean? = null
    var dataLabelsEnabled: Boolean? = null
    var tooltipEnabled: Boolean? = null
    var touchEventEnabled: Boolean? = null
    var markerRadius: Number? = null
    var xAxisTickInterval: Number? = null
    var yAxisTitle: String? = null
    var yAxisLabelsEnabled: Boolean? = null
    var yAxisVisible: Boolean? = null
    var yAxisMax: Number? = null
    var series: Array<AASeriesElement>? = null

    fun chartType(prop: AAChartType): AAChartModel = apply { chartType = prop }

    fun backgroundColor(prop: String): AAChartModel = apply { backgroundColor = prop }

    fun title(prop: String): AAChartModel = apply { title = prop }

    fun subtitle(prop: String): AAChartModel = apply { subtitle = prop }

    fun categories(prop: Array<String>): AAChartModel = apply { categories = prop }

    fun colorsTheme(prop: Array<String>): AAChartModel = apply { colorsTheme = prop }

    fun gradientColorEnable(prop: Boolean): AAChartModel = apply { gradientColorEnable = prop }

    fun legendEnabled(prop: Boolean): AAChartModel = apply { legendEnabled = prop }

    fun dataLabelsEnabled(prop: Boolean): AAChartModel = apply { dataLabelsEnabled = prop }

    fun tooltipEnabled(prop: Boolean): AAChartModel = apply { tooltipEnabled = prop }

    fun touchEventEnabled(prop: Boolean): AAChartModel = apply { touchEventEnabled = prop }

    fun markerRadius(prop: Number): AAChartModel = apply { markerRadius = prop }

    fun xAxisTickInterval(prop: Number): AAChartModel = apply { xAxisTickInterval = prop }

    fun yAxisTitle(prop: String): AAChartModel = apply { yAxisTitle = prop }

    fun yAxisLabelsEnabled(prop: Boolean): AAChartModel = apply { yAxisLabelsEnabled = prop }

    fun yAxisVisible(prop: Boolean): AAChartModel = apply { yAxisVisible = prop }

    fun series(prop: Array<AASeriesElement>): AAChartModel = apply { series = prop }
}

/** The options a chart is drawn from, built from the model's values. */
fun AAChartModel.aa_toAAOptions(): AAOptions = AAOptions().also { options ->
    options.chart = AAChart().apply {
        // The library's conversion also carries the title, subtitle, legend, tooltip, data label
        // and marker settings into the options. This stub copies only the chart type, background
        // colour, colours, axes and series, so the other model values are never read.
        type = chartType
        backgroundColor = this@aa_toAAOptions.backgroundColor
    }
    options.colors = colorsTheme
    options.xAxis = AAXAxis().apply {
        categories = this@aa_toAAOptions.categories
        tickInterval = xAxisTickInterval
    }
    options.yAxis = AAYAxis().apply {
        title = yAxisTitle
        visible = yAxisVisible
        labelsEnabled = yAxisLabelsEnabled
        max = yAxisMax
    }
    options.series = series
}
