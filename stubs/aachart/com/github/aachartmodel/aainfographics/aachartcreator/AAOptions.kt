// Stand-in for AAChartCore-Kotlin's chart options (com.github.aachartmodel.aainfographics), part of
// a chart renderer: plain holders of what the chart would be drawn from.
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAChart
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis

class AAOptions {
    var chart: AAChart? = null
    var colors: Array<String>? = null
    var xAxis: AAXAxis? = null
    var yAxis: AAYAxis? = null
    var series: Array<AASeriesElement>? = null
}
