/*
 * Drives PlanDetailsActivity under Robolectric. A plan is made through PlanKit and the screen is
 * opened with its id. Grid rows are found by their date text, tapped, and polled with waitUntil
 * until the asynchronous update shows. The final check asks the server directly, so what the grid
 * shows is compared with what was stored.
 */
package com.tech.pocketbook

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tech.pocketbook.TestSupport.lastToast
import com.tech.pocketbook.TestSupport.waitUntil
import com.tech.pocketbook.feature.plan.PlanDetailsActivity
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A tall screen: the lists show every row. */
@Config(qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class PlanDetailsTest {
    private val today = LocalDate.now()

    @Before
    fun setUp() = TestSupport.startServer()

    /**
     * setup() runs the activity through create, start and resume, so the screen has begun loading
     * the plan before this returns.
     */
    private fun details(id: String) = Robolectric.buildActivity(PlanDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PlanDetailsActivity::class.java).putExtra("id", id)).setup().get()

    /** Job 7: the grid of the plan's days from its begin date; punch today, repair a past day, undo, a future day refused. */
    @Test
    fun punchGrid() {
        PlanKit.login()
        // Made today, dated from three days ago: the grid runs from its begin date to its end date.
        val plan = PlanKit.addPlan("攒学费", today.minusDays(3), today.plusDays(2), "60")
        val activity = details(plan.id!!)
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val banner = activity.findViewById<View>(R.id.punchedLayout)
        fun cell(day: LocalDate) = PlanKit.rows(grid).first { PlanKit.text(it, R.id.tvDate) == day.toString(PlanKit.DAY) }
        fun status(day: LocalDate) = PlanKit.text(cell(day), R.id.tvStatus)
        fun tap(day: LocalDate) = cell(day).findViewById<View>(R.id.contentLayout).performClick()
        fun screen(id: Int) = activity.findViewById<android.widget.TextView>(id).text.toString()
        // A begin date three days back and an end date two days ahead, both included, give six
        // rows.
        waitUntil { grid.childCount == 6 }
        assertEquals((-3..2).map { today.plusDays(it).toString(PlanKit.DAY) }, PlanKit.rows(grid).map { PlanKit.text(it, R.id.tvDate) })
        // The 60 spread over six days gives ￥10 for each day.
        assertEquals(listOf("￥10"), PlanKit.rows(grid).map { PlanKit.text(it, R.id.tvAmount) }.distinct())
        assertEquals("0/6", screen(R.id.tvSchedule))

        tap(today)
        waitUntil { status(today) == "今日打卡" }
        assertEquals(listOf(View.VISIBLE, "攒学费", "今日已打卡"), listOf(banner.visibility, screen(R.id.tvPunchTitle), screen(R.id.tvPunchSubTitle)))
        // The banner stays up only for a while, so after 2.1 s of idling it must be gone.
        PlanKit.idle(2100)
        assertEquals(View.GONE, banner.visibility)

        tap(today.minusDays(2))
        // A repair counts toward progress: today plus the repaired day makes 2/6.
        waitUntil { status(today.minusDays(2)) == "补签打卡" && screen(R.id.tvSchedule) == "2/6" }
        assertEquals(listOf(View.VISIBLE, "补签打卡成功"), listOf(banner.visibility, screen(R.id.tvPunchSubTitle)))
        PlanKit.idle(2100)

        tap(today)
        // Tapping a punched day again undoes it, which drops progress back to 1/6.
        waitUntil { status(today) == "未打卡" && screen(R.id.tvSchedule) == "1/6" }
        assertEquals("撤销打卡成功", lastToast())

        tap(today.plusDays(1))
        assertEquals("还未到打卡日期", lastToast())
        // Lets pending work finish, so that a punch, had one been sent, would already show.
        TestSupport.settle()
        assertEquals("未打卡", status(today.plusDays(1)))
        // Only the repaired day is left on the server, because today was undone and the future tap
        // was refused.
        assertEquals(listOf("${today.minusDays(2)}"), PlanKit.call { punchList(plan.id!!) }.map { it.date })
    }

    /** A plan the server doesn't know: its message as a toast, an empty grid. */
    @Test
    fun unknownPlanShowsTheServerMessage() {
        PlanKit.login()
        val activity = details("999999")
        waitUntil { lastToast() == "计划不存在" }
        // No rows are drawn for an unknown plan.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView).childCount)
    }
}
