/*
 * Shows income and outlay statistics for a month or a year as totals, an area chart of amounts per
 * period and an income-versus-outlay pie chart. initData sets the period bounds and calls
 * getLedgers, which takes a ChartData list from the view model and passes it to initTotalData,
 * initCurrentData, initChart and initPieChartView in turn. The view model holds the shared state:
 * currentType, currentLedgerType, currentDate, startDate, endDate and currentData. The listeners
 * change that state and then either refetch or redraw. Touches on the area chart come back through
 * chartViewMoveOverEventMessage, which updates the selected date and amount labels.
 */
package com.tech.pocketbook.feature.ledger

import androidx.lifecycle.lifecycleScope
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartLineDashStyleType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AAMoveOverEventMessageModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAChartEvents
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AACrosshair
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAHover
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStates
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor
import com.github.aachartmodel.aainfographics.aatools.AALinearGradientDirection
import com.gyf.immersionbar.ImmersionBar
import com.tech.pocketbook.MyApp
import com.tech.pocketbook.base.BaseVMActivity
import com.tech.pocketbook.databinding.ActivityLedgerStatBinding
import com.tech.pocketbook.util.DateUtil
import com.tech.pocketbook.views.SelectDateDialog
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.dp2px
import io.solvario.basic.core.ktx.gones
import io.solvario.basic.core.ktx.invisibles
import io.solvario.basic.core.ktx.launchUI
import io.solvario.basic.core.ktx.visibles
import org.joda.time.DateTime

/**
 * Implements the chart callback so that initChart can register the activity and receive hover
 * messages from the area chart.
 */
class LedgerStatActivity : BaseVMActivity<ActivityLedgerStatBinding, LedgerStatViewModel>(),
    AAChartView.AAChartViewCallBack {
    override fun getViewModelClass(): Class<LedgerStatViewModel> =
        LedgerStatViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView)
            .init()

        // These are the starting tab states. Each listener below keeps exactly one tab of each
        // pair selected.
        binding.tvMonth.isSelected = true
        binding.tvIncome.isSelected = true

        initListener()
    }

    override fun initData() {
        // The first load covers the current month, from its first day to its last.
        viewModel.startDate = DateUtil.startDayOfMonth()
        viewModel.endDate = DateUtil.endDayOfMonth()

        getLedgers()
    }

    private fun initListener() {
        binding.ivBack.click {
            finish()
        }

        binding.tvMonth.click {
            binding.tvMonth.isSelected = true
            binding.tvYear.isSelected = false
            // Only the type changes here. startDate and endDate stay as they were before
            // getLedgers refetches.
            viewModel.currentType = StatType.month
            getLedgers()
        }

        binding.tvYear.click {
            binding.tvYear.isSelected = true
            binding.tvMonth.isSelected = false
            viewModel.currentType = StatType.year
            getLedgers()
        }

        binding.tvIncome.click {
            viewModel.currentLedgerType = LedgerType.incomeBasic
            // currentLedgerType must be set before initCurrentData and getAAOptions, because both
            // read it. This tab redraws from viewModel.currentData without calling getLedgers, and
            // update = true leaves out the load script that highlights today's point.
            initCurrentData(viewModel.currentData)
            binding.tvIncome.isSelected = true
            binding.tvOutlay.isSelected = false
            binding.chartView.aa_refreshChartWithChartOptions(
                getAAOptions(
                    viewModel.currentData,
                    update = true
                )
            )
        }

        binding.tvOutlay.click {
            viewModel.currentLedgerType = LedgerType.outlayBasic
            initCurrentData(viewModel.currentData)
            binding.tvOutlay.isSelected = true
            binding.tvIncome.isSelected = false
            binding.chartView.aa_refreshChartWithChartOptions(
                getAAOptions(
                    viewModel.currentData,
                    update = true
                )
            )
        }

        binding.btnPrevious.click {
            // getLedgers runs inside the callback that switch receives, so the refetch happens
            // only when switch invokes it.
            viewModel.switch(isPrevious = true) {
                getLedgers()
            }
        }

        binding.btnNext.click {
            viewModel.switch(isPrevious = false) {
                getLedgers()
            }
        }

        binding.tvCurrentDate.click {
            // The dates list goes through a cast to MutableList<DateTime> before SelectDateDialog
            // receives it.
            viewModel.createSelectDateData { selectDateData ->
                SelectDateDialog.show(
                    this,
                    type = viewModel.currentType,
                    currentDate = viewModel.currentDate,
                    dates = selectDateData as MutableList<DateTime>
                ) { time ->
                    if (time != null) {
                        // A null time leaves all state unchanged. In either stat type, startDate
                        // and endDate are set to the month bounds of the chosen time.
                        viewModel.currentDate = time
                        viewModel.startDate = DateUtil.startDayOfMonth(time)
                        viewModel.endDate = DateUtil.endDayOfMonth(time)
                        getLedgers()
                    }
                }
            }
        }
    }

    /**
     * Each fetch refreshes all four views from the same list, in the order totals, current labels,
     * area chart, pie chart.
     */
    fun getLedgers() {
        viewModel.getLedgers { data ->
            initTotalData(data)
            initCurrentData(data)
            initChart(data)
            initPieChartView(data)
        }
    }

    private fun initTotalData(data: List<ChartData>) {
        // Summed as decimals, so 0.1 and 0.2 give 0.3.
        val incomeTotal = data.sumOf { it.totalIncomeAmount.toBigDecimal() }
        val outlayTotal = data.sumOf { it.totalOutlayAmount.toBigDecimal() }

        // The decimal sums are turned back into Double only for display. For example, 1200.5
        // income and 300 outlay give a remaining text of "￥900.5".
        binding.tvIncomeAmount.text = "￥${incomeTotal.toDouble()}"
        binding.tvOutlayAmount.text = "￥${outlayTotal.toDouble()}"
        binding.tvRemainAmount.text = "￥${(incomeTotal - outlayTotal).toDouble()}"
    }

    private fun initCurrentData(data: List<ChartData>) {
        // If no entry matches today, currentData is null and the selected amount falls back to
        // "0"; otherwise it is the amount of the selected tab, as the chart plots.
        val currentData = data.firstOrNull { it.day == DateUtil.today(viewModel.currentType, viewModel.currentDate) }
        binding.tvSelectedAmount.text = (if (viewModel.currentLedgerType == LedgerType.incomeBasic) currentData?.totalIncomeAmount
        else currentData?.totalOutlayAmount)?.toString() ?: "0"

        // In month mode the selected label is the entry's monthAndDay. In year mode it is
        // year-month, and the header shows only the year.
        if (viewModel.currentType == StatType.month) {
            binding.tvSelectedDate.text = currentData?.monthAndDay
            // The Joda pattern gives the year and two-digit month, followed by the literal 月
            // suffix.
            binding.tvCurrentDate.text = viewModel.currentDate.toString("yyyy-MM月")
        } else {
            binding.tvSelectedDate.text = "${currentData?.year}-${currentData?.month}"
            binding.tvCurrentDate.text = viewModel.currentDate.toString("yyyy")
        }
    }

    private fun initChart(data: List<ChartData>) {
        // The callback is set again on every draw, before aa_drawChartWithChartOptions builds the
        // chart from fresh options.
        binding.chartView.setCallBack(this)
        binding.chartView.aa_drawChartWithChartOptions(getAAOptions(data))
    }

    private fun initPieChartView(data: List<ChartData>) {
        // The view model works out both totals and whether there is anything to plot, and it
        // reports them through this callback.
        viewModel.handlePieChartData(data) { totalOutlay, totalIncome, isEmpty ->
            if (isEmpty) {
                binding.noPieChartData.visibles()
                // invisibles keeps the pie view's space in the layout, while gones removes the
                // placeholder from the layout.
                binding.pieChartView.invisibles()
            } else {
                binding.pieChartView.visibles()
                binding.noPieChartData.gones()

                val aaChartModel = AAChartModel()
                    .chartType(AAChartType.Pie)
                    .backgroundColor("#ffffff")
                    .title("")
                    .subtitle("")
                    .colorsTheme(arrayOf("#F6DA2B", "#8BC2FD"))
                    .legendEnabled(false)
                    .dataLabelsEnabled(true)
                    .yAxisTitle("")
                    .series(
                        arrayOf(
                            AASeriesElement()
                                .name("")
                                .innerSize(50)
                                .data(
                                    arrayOf(
                                        arrayOf("收入", totalIncome),
                                        arrayOf("支出", totalOutlay)
                                    )
                                ),
                        )
                    )

                binding.pieChartView.aa_drawChartWithChartModel(aaChartModel)
            }
        }
    }

    /**
     * Builds the area chart from data. Each entry gives one category label, monthAndDay in month
     * mode or month in year mode, and one value from the selected ledger type. index is the
     * position of today's entry, and the load script uses it.
     */
    private fun getAAOptions(data: List<ChartData>, update: Boolean = false): AAOptions {
        //当前的索引
        val index = data.indexOfFirst { it.day == DateUtil.today(viewModel.currentType, viewModel.currentDate) }
        //比如：[11月1日，11月2日， ...]
        val categories = data.map { if (viewModel.currentType == StatType.month) it.monthAndDay else it.month }.toTypedArray()
        val chartData = if (viewModel.currentLedgerType == LedgerType.incomeBasic) data.map { it.totalIncomeAmount }
        else data.map { it.totalOutlayAmount }

        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Area)
            .categories(categories)
            .title("")
            .subtitle("")
            .colorsTheme(arrayOf("#597C9D", "#EEF6FF"))
            .gradientColorEnable(true)
            .backgroundColor("#FFFFFF")
            .dataLabelsEnabled(false)
            .tooltipEnabled(false)
            .yAxisLabelsEnabled(false)
            .yAxisVisible(false)
            .touchEventEnabled(true)
            .yAxisTitle("")    //Y轴名字
            .legendEnabled(false)
            .markerRadius(3)
            .series(arrayOf(getLineAASeriesElement(chartData)))

        if (viewModel.currentType == StatType.month) {
            // In month mode only every sixth category is labelled. For a 30-day month that means
            // the labels for day 1, 7, 13, 19 and 25.
            aaChartModel.xAxisTickInterval(6)
        }

        // When every value is zero, or the list is empty, the y maximum is fixed at 10 so a flat
        // line still has a scale, and max() is never called on an empty list. Otherwise there are
        // 10 units of headroom, so a peak of 250 gives a maximum of 260.
        if (chartData.all { it == 0.0 }) {
            aaChartModel.yAxisMax = 10
        } else {
            aaChartModel.yAxisMax = chartData.max() + 10

        }

        // The model is converted to AAOptions so that settings the model builder does not set here
        // can be added: the crosshair and the x-axis label style.
        val aaOptions = aaChartModel.aa_toAAOptions().apply {
            xAxis?.crosshair(
                AACrosshair()
                    .color("#8BC2FD")
                    .width(1)
                    .dashStyle(AAChartLineDashStyleType.Solid)
            )
            xAxis?.labels(
                AALabels().apply {
                    // The label font size is 4 dp converted to pixels through the application
                    // context.
                    style = AAStyle().fontSize(MyApp.mContext.dp2px(4f))
                }
            )

            // The load script is attached only on the first draw. It collects the point at the
            // interpolated index from every series, draws the crosshair at the first of them and
            // refreshes the tooltip with all of them.
            if (!update) {
                // Highlight the current point once the chart has loaded
                this.chart?.events(
                    AAChartEvents().load(
                        """
            function() {
                let points = [];
                let chart = this;
                let series = chart.series;
                let length = series.length;
                           
                for (let i = 0; i < length; i++) {
                    let pointElement = series[i].data[$index];
                    points.push(pointElement);
                }
                chart.xAxis[0].drawCrosshair(null, points[0]);
                chart.tooltip.refresh(points);
                       }"""
                    )
                )
            }
        }

        return aaOptions

    }

    /**
     * Builds the single area series: a thin solid line, a fill that fades toward the bottom, and a
     * hover line width of 0 so hovering does not thicken the line.
     */
    private fun getLineAASeriesElement(data: List<Double>): AASeriesElement {
        val gradientColorDic = AAGradientColor.linearGradient(
            AALinearGradientDirection.ToBottom,
            "rgba(233,244,254,1)",
            "rgba(233,244,254,0.4)"
        )

        return AASeriesElement()
            .name("")
            .lineWidth(1)
            .color("#597C9D")
            .dashStyle(AAChartLineDashStyleType.Solid)
            .fillColor(gradientColorDic)
            .states(
                arrayOf(
                    AAStates().hover(AAHover().enabled(true).lineWidth(0))
                )
            )
            .data(data.toTypedArray())
    }

    /**
     * The labels are updated inside lifecycleScope.launchUI, so the work is tied to the activity's
     * lifecycle. In year mode the category, which is a month, is prefixed with the year of
     * currentDate.
     */
    override fun chartViewMoveOverEventMessage(
        aaChartView: AAChartView,
        messageModel: AAMoveOverEventMessageModel
    ) {
        lifecycleScope.launchUI {
            if (viewModel.currentType == StatType.month) {
                binding.tvSelectedDate.text = "${messageModel.category}"
            } else {
                val year = viewModel.currentDate.year
                binding.tvSelectedDate.text = "${year}-${messageModel.category}"
            }
            binding.tvSelectedAmount.text = "￥${messageModel.y}"
        }
    }

    /**
     * Nothing is done after loading. The highlight of today's point is handled by the load script
     * from getAAOptions.
     */
    override fun chartViewDidFinishLoad(aaChartView: AAChartView) {

    }

}
