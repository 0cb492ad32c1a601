package com.tech.pocketbook

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tech.pocketbook.TestSupport.waitUntil
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.feature.deposit.RankListActivity
import com.tech.pocketbook.model.UserLoginInfo
import org.joda.time.Days
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The ranking lists every user's ranked plans: these plans start decades ago, so kind 2 (days missed) puts
 * them first, and their punch streaks put them first in kind 1. The users are deleted after each test.
 */
@RunWith(RobolectricTestRunner::class)
class RankTest {
    private val today = LocalDate.now()
    private val users = mutableListOf<UserLoginInfo>()

    @Before
    fun setUp() = TestSupport.startServer()

    @After
    fun deleteUsers() {
        for (user in users) {
            UserCache.currentUser = user
            PlanKit.call { deleteAccount() }
        }
    }

    private fun login() {
        PlanKit.login()
        // Remembered so the test deletes it afterwards.
        users += UserCache.currentUser!!
    }

    /** A ranked plan begun on [begin] with a punch streak of [streak] days up to yesterday. */
    private fun plan(title: String, begin: LocalDate, streak: Int = 0) {
        // The end date of 2100 keeps the plan running, and rank = true puts it in the ranking.
        val id = PlanKit.addPlan(title, begin, LocalDate(2100, 1, 1), "1000", rank = true).id!!
        // Repairs yesterday and each earlier day, for [streak] consecutive days.
        for (i in 1..streak) PlanKit.call { repairPunch(id, "${today.minusDays(i)}") }
    }

    /**
     * Days from begin to today minus the punched days. Begun 1990-01-01 with a streak of 5, that
     * is the day count since then minus 5.
     */
    private fun missed(begin: LocalDate, streak: Int) = Days.daysBetween(begin, today).days - streak

    private fun RankListActivity.row(position: Int) =
        findViewById<RecyclerView>(R.id.rvRank).findViewHolderForAdapterPosition(position)?.itemView

    private fun RankListActivity.top(rank: Int, id: Int) =
        PlanKit.text(findViewById(listOf(R.id.rank1, R.id.rank2, R.id.rank3)[rank]), id)

    /** Job 8: from the deposit tab when logged in; both kinds, top three in the header, the rest listed, like and dislike. */
    @Test
    fun rankingFromTheDepositTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Logged out, the button opens the login dialog and starts no activity.
        main.findViewById<View>(R.id.btAddBook).performClick()
        assertNotNull(PlanKit.dialog(R.id.llLoginSubmit))
        assertNull(shadowOf(main).nextStartedActivity)

        login()
        val begins = (0..3).map { LocalDate(1990 + it, 1, 1) }
        // Begins 1990–1993 with streaks 5, 4, 3, 2. Kind 1 ranks 计划0–2 in the header and 计划3 in
        // row 1 as rank 4.
        begins.forEachIndexed { i, begin -> plan("计划$i", begin, streak = 5 - i) }
        main.findViewById<View>(R.id.btAddBook).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RankListActivity::class.java.name, intent.component?.className)
        val rank = Robolectric.buildActivity(RankListActivity::class.java, intent).setup().get()

        // Position 0 is the header, so row 1 is the first listed plan.
        waitUntil { rank.row(1) != null && rank.top(0, R.id.tvTitle) == "计划0" }
        assertEquals(listOf("计划0", "计划1", "计划2"), (0..2).map { rank.top(it, R.id.tvTitle) })
        assertEquals(listOf("5", "4", "3"), (0..2).map { rank.top(it, R.id.tvCheckInDays) })
        val row = { rank.row(1)!! }
        assertEquals(listOf("4", "计划3", "连续打卡：2天", "0"),
            listOf(R.id.tvRank, R.id.tvTitle, R.id.tvSubTitle, R.id.tvLikeCount).map { PlanKit.text(row(), it) })
        row().findViewById<View>(R.id.tvLikeCount).performClick()
        waitUntil { PlanKit.text(row(), R.id.tvLikeCount) == "1" }
        row().findViewById<View>(R.id.tvLikeCount).performClick()
        waitUntil { PlanKit.text(row(), R.id.tvLikeCount) == "0" }

        rank.findViewById<View>(R.id.btRank2).performClick()
        // In kind 2 the earliest begin has the most missed days, so the order stays 计划0 first.
        waitUntil { rank.top(0, R.id.tvCheckInDays) == "${missed(begins[0], 5)}" }
        assertEquals((0..2).map { "计划$it" }, (0..2).map { rank.top(it, R.id.tvTitle) })
        assertEquals("忘记打卡：${missed(begins[3], 2)}天", PlanKit.text(row(), R.id.tvSubTitle))
        // Tapping the first header card likes that plan.
        rank.findViewById<View>(R.id.rank1).performClick()
        waitUntil { rank.top(0, R.id.tvLikeCount) == "1" }
        // the dislike is kept by the server and is not a like
        rank.findViewById<View>(R.id.btRank1).performClick()
        // Back in kind 1, the like given in kind 2 shows 0. It shows again when kind 2 reloads.
        waitUntil { rank.top(0, R.id.tvCheckInDays) == "5" }
        assertEquals("0", rank.top(0, R.id.tvLikeCount))
        rank.findViewById<View>(R.id.btRank2).performClick()
        waitUntil { rank.top(0, R.id.tvCheckInDays) != "5" }
        assertEquals("1", rank.top(0, R.id.tvLikeCount))
        // A top list shorter than three hides the cards it leaves empty, with the last ranking's plans.
        rank.setHeaderData(rank.viewModel.currentList!!.take(1))
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
            listOf(R.id.rank1, R.id.rank2, R.id.rank3).map { rank.findViewById<View>(it).visibility })
    }

    /**
     * Gaps F: "my position" counts the header as one row: my plan ranked 2nd is found in the header (position 0),
     * my plan ranked 11th in row 8; the row ranked 4th is not mine.
     */
    @Test
    fun myPositionsCountTheHeaderAsOneRow() {
        // Plan indexes 1 and 10, begun 1961 and 1970, take ranks 2 and 11 in kind 2.
        val mine = setOf(1, 10)
        // The first user owns the others' plans. The second login owns mine.
        login()
        (0..11).filter { it !in mine }.forEach { plan("别人$it", LocalDate(1960 + it, 1, 1)) }
        login()
        mine.forEach { plan("我的$it", LocalDate(1960 + it, 1, 1)) }
        val rank = Robolectric.buildActivity(RankListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RankListActivity::class.java)).setup().get()
        val list = rank.findViewById<RecyclerView>(R.id.rvRank)
        val first = { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() }
        rank.findViewById<View>(R.id.btRank2).performClick()
        waitUntil { rank.top(1, R.id.tvTitle) == "我的1" && rank.row(1) != null }
        // Rank 4 belongs to the other user, so it has no "my position" mark.
        assertEquals(listOf("4", false), listOf(PlanKit.text(rank.row(1)!!, R.id.tvRank), rank.row(1)!!.findViewById<View>(R.id.tvMyPosition).isShown))

        val jump = rank.findViewById<View>(R.id.toMyPosition)
        // Each tap moves to my next plan, wrapping round. 2 s of idle time lets the scroll finish.
        jump.performClick()
        PlanKit.idle(2000)
        // Rank 2 is in the header, at position 0.
        assertEquals(0, first())
        jump.performClick()
        PlanKit.idle(2000)
        // Rank 11 is at position 8, since the header holds ranks 1–3 and rank 4 starts at position
        // 1.
        val row = rank.row(8)!!
        assertEquals(listOf("11", "我的10", true),
            listOf(PlanKit.text(row, R.id.tvRank), PlanKit.text(row, R.id.tvTitle), row.findViewById<View>(R.id.tvMyPosition).isShown))
        jump.performClick()
        PlanKit.idle(2000)
        assertEquals(0, first())
    }
}
