/*
 * Checks the ledger statistics screen for month and year periods against eight seeded entries,
 * with Joda's clock fixed so the current month and year are known. setUp fixes the clock, starts
 * the server, logs a new user in and adds the entries through the API; tearDown destroys the one
 * activity and returns Joda to the system clock. The test walks the screen in order: month totals
 * and charts, the outlay tab, paging back and forward, the month picker, the year view and the
 * previous year. After each step it waits until the shown totals match before reading the chart
 * options.
 */
package com.tech.pocketbook

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.tech.pocketbook.TestSupport.find
import com.tech.pocketbook.api.ApiClient
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.feature.ledger.LedgerStatActivity
import com.tech.pocketbook.feature.settings.AccountViewModel
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Job 11: the ledger statistics screen, on a clock fixed at 2024-06-15 (the app's Joda clock). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class LedgerStatTest {

    /**
     * The one activity built, kept so tearDown can destroy it even when the test fails partway.
     */
    private var controller: ActivityController<LedgerStatActivity>? = null

    @Before
    fun setUp() {
        // setCurrentMillisFixed sets Joda's now for the whole JVM, so tearDown must restore the
        // system clock for other tests.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2024, 6, 15, 12, 0).millis)
        TestSupport.startServer()
        AccountViewModel().login("stat-" + UUID.randomUUID()) {}
        TestSupport.waitUntil { UserCache.isLogin() }
        runBlocking {
            val api = ApiClient.getApiService()
            // Each triple is kind, amount, date, booked to no account; June holds income 300 and
            // outlay 120.5 + 20 = 140.5, giving 300 - 140.5 = 159.5.
            listOf(
                Triple(0, "300", "2024-06-15"), Triple(1, "120.5", "2024-06-15"), Triple(1, "20", "2024-06-03"),
                Triple(1, "40", "2024-05-01"), Triple(0, "1000", "2024-01-10"), Triple(1, "999", "2023-12-31"),
                Triple(0, "0.1", "2023-11-01"), Triple(0, "0.2", "2023-11-01")
            ).forEach { (kind, amount, date) -> api.addLedger("$kind", "", "x", "", date, amount, "") }
        }
    }

    @After
    fun tearDown() {
        controller?.run { runCatching { pause().stop().destroy() } }
        DateTimeUtils.setCurrentMillisSystem()
    }

    @Test
    fun monthAndYearStatisticsWithPagingPickerChartsAndPlaceholder() {
        val a = Robolectric.buildActivity(LedgerStatActivity::class.java).setup().also { controller = it }.get()
        val chart = a.findViewById<AAChartView>(R.id.chartView)
        val pie = a.findViewById<AAChartView>(R.id.pieChartView)
        // Waits on the income total, then reads the others, which must already match.
        TestSupport.waitUntil { a.text(R.id.tvIncomeAmount) == "￥300.0" }
        assertEquals("2024-06月", a.text(R.id.tvCurrentDate))
        assertEquals("￥140.5", a.text(R.id.tvOutlayAmount))
        assertEquals("￥159.5", a.text(R.id.tvRemainAmount))
        assertEquals("06-15", a.text(R.id.tvSelectedDate))
        // Area chart: one point a day of June, the income series first, the axis 10 above the peak.
        var options = chart.options!!
        // Thirty categories are June's days, so index 14 is the 15th.
        assertEquals(30, options.xAxis!!.categories!!.size)
        assertEquals("06-15", options.xAxis!!.categories!![14])
        assertEquals(300.0, options.series!![0].data!![14])
        // The axis top is the peak plus 10: 300 gives 310, and 120.5 on the outlay tab gives
        // 130.5.
        assertEquals(310.0, options.yAxis!!.max)
        assertEquals("300.0", a.text(R.id.tvSelectedAmount))
        a.click(R.id.tvOutlay)
        // The selected amount follows the tab, as the chart does.
        assertEquals("120.5", a.text(R.id.tvSelectedAmount))
        options = chart.options!!
        assertEquals(120.5, options.series!![0].data!![14])
        assertEquals(130.5, options.yAxis!!.max)
        // Pie: income then outlay of the period.
        assertEquals(View.VISIBLE, pie.visibility)
        // The pie has one series of name-value pairs, income first, over the whole period.
        assertArrayEquals(arrayOf<Any>(arrayOf<Any>("收入", 300.0), arrayOf<Any>("支出", 140.5)), pie.chartModel!!.series!![0].data)

        // Previous month: May; the month before has nothing: the placeholder, a flat chart.
        a.click(R.id.btnPrevious)
        TestSupport.waitUntil { a.text(R.id.tvOutlayAmount) == "￥40.0" }
        assertEquals("2024-05月", a.text(R.id.tvCurrentDate))
        assertEquals("￥0.0", a.text(R.id.tvIncomeAmount))
        // May has only the 40 outlay, so the remainder is 0 - 40 = -40 with its sign.
        assertEquals("￥-40.0", a.text(R.id.tvRemainAmount))
        a.click(R.id.btnPrevious)
        TestSupport.waitUntil { a.text(R.id.tvCurrentDate) == "2024-04月" && a.text(R.id.tvOutlayAmount) == "￥0.0" }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.noPieChartData).visibility)
        assertEquals(View.INVISIBLE, pie.visibility)
        // With no data the peak is 0, so the axis top is 0 + 10 and the pie is hidden behind the
        // placeholder.
        assertEquals(10, chart.options!!.yAxis!!.max)
        a.click(R.id.btnNext)
        TestSupport.waitUntil { a.text(R.id.tvCurrentDate) == "2024-05月" && a.text(R.id.tvOutlayAmount) == "￥40.0" }

        // The date picker lists the months of the year, centred on May; pick June.
        a.click(R.id.tvCurrentDate)
        val picker = TestSupport.popup(a)!!
        val months = picker.find<RecyclerView>(R.id.rvDate)
        // One row per month; position 5 is month 6, counting from zero.
        assertEquals(12, months.adapter!!.itemCount)
        months.findViewHolderForAdapterPosition(5)!!.itemView.also {
            assertEquals("6", it.find<TextView>(R.id.tvValue).text.toString())
        }.performClick()
        // Lets the selection apply before the confirm button reads it.
        a.frame()
        picker.find<View>(R.id.btnConform).performClick()
        TestSupport.waitUntil { a.text(R.id.tvCurrentDate) == "2024-06月" && a.text(R.id.tvIncomeAmount) == "￥300.0" }

        // Year view: every month of 2024 counts, 2023 does not; twelve points.
        a.click(R.id.tvYear)
        // Year totals: income 300 + 1000 = 1300, outlay 140.5 + 40 = 180.5, remainder 1119.5; the
        // previous year's entries are left out.
        TestSupport.waitUntil { a.text(R.id.tvCurrentDate) == "2024" && a.text(R.id.tvIncomeAmount) == "￥1300.0" }
        assertEquals("￥180.5", a.text(R.id.tvOutlayAmount))
        assertEquals("￥1119.5", a.text(R.id.tvRemainAmount))
        assertEquals("2024-6", a.text(R.id.tvSelectedDate))
        // The outlay tab is still selected, so the selected amount and the series are June's and
        // May's outlay.
        assertEquals("140.5", a.text(R.id.tvSelectedAmount))
        options = chart.options!!
        assertEquals((1..12).map { "$it" }, options.xAxis!!.categories!!.toList())
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 40.0, 140.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0), options.series!![0].data!!.toList())
        a.click(R.id.btnPrevious)
        // The previous year has only the 999 outlay, plus two income entries on one day that must
        // sum to 0.3, so the remainder is 0.3 - 999 = -998.7.
        TestSupport.waitUntil { a.text(R.id.tvCurrentDate) == "2023" && a.text(R.id.tvOutlayAmount) == "￥999.0" }
        // Decimal amounts sum to a currency amount: 0.1 + 0.2 on one day.
        assertEquals("￥0.3 ￥-998.7", a.text(R.id.tvIncomeAmount) + " " + a.text(R.id.tvRemainAmount))
    }

    /**
     * Advances the main looper 100 ms so clicks' posted work and reloads run before the next read.
     */
    private fun LedgerStatActivity.frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    private fun LedgerStatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun LedgerStatActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        frame()
    }
}
