// Stand-in for AAChartCore-Kotlin's option models (com.github.aachartmodel.aainfographics), part of
// a chart renderer: plain holders whose builder calls store their values.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartLineDashStyleType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType

class AAChart {
    var type: AAChartType? = null
    var backgroundColor: String? = null
    var events: AAChartEvents? = null

    fun events(prop: AAChartEvents): AAChart = apply { events = prop }
}

/** Script run by the chart; load is run when it has loaded. */
class AAChartEvents {
    /**
     * The script is only stored here. The stub chart view never reads chart events, while the
     * library runs this script once the chart has loaded.
     */
    var load: String? = null

    fun load(prop: String): AAChartEvents = apply { load = prop }
}

class AAXAxis {
    var categories: Array<String>? = null
    var tickInterval: Number? = null
    var crosshair: AACrosshair? = null
    var labels: AALabels? = null

    fun crosshair(prop: AACrosshair): AAXAxis = apply { crosshair = prop }

    fun labels(prop: AALabels): AAXAxis = apply { labels = prop }
}

class AAYAxis {
    var title: String? = null
    var visible: Boolean? = null
    var labelsEnabled: Boolean? = null
    var max: Number? = null
}

class AACrosshair {
    var color: String? = null
    var width: Number? = null
    var dashStyle: AAChartLineDashStyleType? = null

    fun color(prop: String): AACrosshair = apply { color = prop }

    fun width(prop: Number): AACrosshair = apply { width = prop }

    fun dashStyle(prop: AAChartLineDashStyleType): AACrosshair = apply { dashStyle = prop }
}

class AALabels {
    var style: AAStyle? = null
}

class AAStyle {
    var fontSize: Number? = null

    fun fontSize(prop: Number): AAStyle = apply { fontSize = prop }
}

class AAStates {
    var hover: AAHover? = null

    fun hover(prop: AAHover): AAStates = apply { hover = prop }
}

class AAHover {
    var enabled: Boolean? = null
    var lineWidth: Number? = null

    fun enabled(prop: Boolean): AAHover = apply { enabled = prop }

    fun lineWidth(prop: Number): AAHover = apply { lineWidth = prop }
}
