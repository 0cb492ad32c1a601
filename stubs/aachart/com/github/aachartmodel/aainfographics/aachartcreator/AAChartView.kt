// Stand-in for AAChartCore-Kotlin's chart view (com.github.aachartmodel.aainfographics), a chart
// renderer: it keeps the model and options it is given, shows only the chart's background colour,
// and reports each draw as finished to its callback.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

class AAChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface AAChartViewCallBack {
        fun chartViewDidFinishLoad(aaChartView: AAChartView)

        fun chartViewMoveOverEventMessage(aaChartView: AAChartView, messageModel: AAMoveOverEventMessageModel)
    }

    /** The model of the last aa_drawChartWithChartModel call, else null. */
    var chartModel: AAChartModel? = null
        private set

    /** The options of the last draw or refresh. */
    var options: AAOptions? = null
        private set

    private var callBack: AAChartViewCallBack? = null

    fun setCallBack(callBack: AAChartViewCallBack) {
        this.callBack = callBack
    }

    fun aa_drawChartWithChartModel(chartModel: AAChartModel) {
        aa_drawChartWithChartOptions(chartModel.aa_toAAOptions())
        this.chartModel = chartModel
    }

    fun aa_drawChartWithChartOptions(options: AAOptions) {
        chartModel = null
        show(options)
        // A loaded chart reports back after the draw call returns, as a page load would.
        Handler(Looper.getMainLooper()).post { callBack?.chartViewDidFinishLoad(this) }
    }

    fun aa_refreshChartWithChartOptions(options: AAOptions) {
        show(options)
    }

    /**
     * Draws nothing but the background colour; the library renders the chart in a web view.
     */
    private fun show(options: AAOptions) {
        this.options = options
        options.chart?.backgroundColor?.let { color ->
            runCatching { Color.parseColor(color) }.onSuccess { setBackgroundColor(it) }
        }
    }
}

/** What the chart reports when a touch moves over a point: its category and value. */
class AAMoveOverEventMessageModel {
    var category: String? = null
    var y: Double? = null
}
