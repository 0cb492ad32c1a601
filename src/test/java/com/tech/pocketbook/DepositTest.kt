/*
 * Tests the savings-plan screens: MainActivity's deposit tab with its header totals and plan list,
 * the add/edit dialog from the menu, the plan row's edit and delete, the details screen, and
 * DepositActivity started by an intent. PlanKit holds shared fixtures: it runs single ApiService
 * calls on the main dispatcher and waits for them, logs users in, creates plans, and finds showing
 * dialogs and list rows by their content. Most tests log in and seed through PlanKit, build an
 * activity, drive its dialogs by clicking views by id, and use waitUntil until the list or header
 * catches up with the server. Because a touch-driven pull never finishes its spinner animation
 * under Robolectric, pull calls the refresh listener directly.
 */
package com.tech.pocketbook

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.tech.pocketbook.TestSupport.lastToast
import com.tech.pocketbook.TestSupport.waitUntil
import com.tech.pocketbook.api.ApiClient
import com.tech.pocketbook.api.ApiService
import com.tech.pocketbook.api.BaseResp
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.feature.deposit.DepositActivity
import com.tech.pocketbook.feature.plan.PlanDetailsActivity
import com.tech.pocketbook.feature.settings.AccountViewModel
import com.tech.pocketbook.model.SavePlanData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.UUID

/** Fixtures of the plan tests (DepositTest, PlanDetailsTest, RankTest): the app's own API client and login. */
internal object PlanKit {
    /**
     * Joda pattern for the dates the add dialog shows: four-digit year, month and day joined by
     * dots.
     */
    const val DAY = "yyyy.MM.dd"

    /** One call of the app's ApiService, run on the main dispatcher; its data, or a failure. */
    fun <T> call(block: suspend ApiService.() -> BaseResp<T>): T {
        // Stays null until the launched coroutine ends; runCatching turns an exception from the
        // call into a failed Result, so getOrThrow rethrows it on the test thread instead of
        // inside the coroutine.
        var result: Result<BaseResp<T>>? = null
        MainScope().launch { result = runCatching { ApiClient.getApiService().block() } }
        waitUntil { result != null }
        val resp = result!!.getOrThrow()
        // A response whose success is not exactly true throws IllegalStateException carrying the
        // server's message; otherwise its data is returned.
        check(resp.success == true) { "server said: ${resp.message}" }
        return resp.data
    }

    /** Logs a new user (or the user of [code]) in through AccountViewModel. */
    fun login(code: String = "plan-" + UUID.randomUUID()) {
        // The cached id before login: the wait below ends only when the id has changed, so a new
        // code must name a user other than the one already cached.
        val before = UserCache.currentUserInfo?.id
        var done = false
        AccountViewModel().login(code) { done = it }
        // done comes from the login callback's boolean, so a failed login keeps this wait from
        // succeeding.
        waitUntil { done && UserCache.currentUserInfo?.id.let { it != null && it != before } }
    }

    /**
     * Begin and end pass through LocalDate.toString, which gives ISO year-month-day text; the icon
     * URL is the same for every plan.
     */
    fun addPlan(title: String, begin: LocalDate, end: LocalDate, amount: String, rank: Boolean = false): SavePlanData =
        call { addSavePlan(title, "https://cdn.example/p.png", "$begin", "$end", amount, rank) }

    /** The showing dialog (DialogBuilder) that holds a view [id]. */
    fun dialog(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Rows lacking a tvTitle view are skipped by the safe calls instead of failing.
     */
    fun row(list: RecyclerView, title: String): View? = rows(list).firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == title }

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** A tall screen: the lists show every row. */
@Config(qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class DepositTest {
    /**
     * Joda's clock is not fixed in this class, so plans are built around the real current day.
     */
    private val today = LocalDate.now()

    @Before
    fun setUp() = TestSupport.startServer()

    /**
     * setup takes the activity through create, start, resume and visible before it is returned.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Texts in the order planned total, amount saved, remainder; for plans of 80 and 100 with 30
     * saved this reads 180, 30 and 180 - 30 = 150.
     */
    private fun header(main: MainActivity) =
        listOf(R.id.tvOutlayAmount, R.id.tvIncomeAmount, R.id.tvAmount).map { main.findViewById<TextView>(it).text.toString() }

    /** A finger pulling the list down. */
    private fun pull(layout: SwipeRefreshLayout) {
        // All events share one timestamp; the finger goes down at y 10, moves ten times by 60 to y
        // 610 and lifts there, far enough for the layout to start refreshing.
        val t = SystemClock.uptimeMillis()
        // Each event is recycled after dispatch so MotionEvent.obtain can reuse it.
        fun touch(action: Int, y: Float) = MotionEvent.obtain(t, t, action, layout.width / 2f, y, 0).let {
            layout.dispatchTouchEvent(it); it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 60) }
        touch(MotionEvent.ACTION_UP, 610f)
        assertTrue(layout.isRefreshing)
        // The spinner calls the listener at the end of its animation, which runs only as frames are drawn
        // (Robolectric draws none): hand on to the listener as that end would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    /** Logs in from the deposit tab's ranking button: the login dialog, its tick, the WeChat stand-in's user. */
    private fun loginFromRankButton(main: MainActivity) {
        // Logged out, this button shows the login dialog, found by its submit view; the tick is
        // set before submitting.
        main.findViewById<View>(R.id.btAddBook).performClick()
        val login = PlanKit.dialog(R.id.llLoginSubmit)!!
        login.click(R.id.ivChoiseImg)
        login.click(R.id.llLoginSubmit)
        // Waits only for any user id, which fits because the callers start logged out.
        waitUntil { UserCache.currentUserInfo?.id != null }
    }
    private fun Dialog.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Picks a date in the date wheel dialog: [move] turns its wheels. */
    private fun pickDate(dialog: Dialog, field: Int, move: (DateWheelLayout) -> Unit) {
        // Tapping the field opens the wheel dialog, found by its wheel layout; after confirm it
        // must be closed.
        dialog.click(field)
        val wheel = PlanKit.dialog(R.id.wheelLayout)!!
        move(wheel.findViewById(R.id.wheelLayout))
        wheel.click(R.id.tvConfirm)
        assertFalse(wheel.isShowing)
    }

    /** Job 4: logged out zeros; plans with progress, amounts, punched state and the totals after a pull and after a login. */
    @Test
    fun depositTabShowsPlansAndTotals() {
        val main = main()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Lets the first load finish before the logged-out header is read as zeros.
        TestSupport.settle()
        assertEquals(listOf("存钱 ￥0.00", "存入 ￥0.00", "￥0.00"), header(main))

        loginFromRankButton(main)
        // Seven days back through today, both ends counted, is an 8-day plan for 80, so 10 a day;
        // one punch today plus repair punches for the two days before make 3 punched days.
        val trip = PlanKit.addPlan("旅行", today.minusDays(7), today, "80")
        PlanKit.call { punch(trip.id!!, "$today") }
        for (i in 1..2) PlanKit.call { repairPunch(trip.id!!, "${today.minusDays(i)}") }
        // Ten days for 100 starting today with no punches: 0/10, 0% and the whole 100 remaining.
        PlanKit.addPlan("买相机", today, today.plusDays(9), "100")
        pull(swipe)
        // Rows and header come back separately after the pull, so both are waited for before the
        // spinner state is checked.
        waitUntil { PlanKit.rows(list).size == 2 && header(main)[0] != "存钱 ￥0.00" }
        assertFalse(swipe.isRefreshing)
        val fields = listOf(R.id.tvAmount, R.id.tvSchedule, R.id.tvProgressValue, R.id.tvSignStatus, R.id.tvValue, R.id.tvRemained)
        // 3 of 8 days: 37.5% shows as 37%; saved 80 / 8 * 3
        assertEquals(listOf("￥80", "3/8", "37%", "已打卡", "￥30", "￥50"), fields.map { PlanKit.text(PlanKit.row(list, "旅行")!!, it) })
        assertEquals(listOf("￥100", "0/10", "0%", "待打卡", "￥0", "￥100"), fields.map { PlanKit.text(PlanKit.row(list, "买相机")!!, it) })
        assertEquals(listOf("存钱 ￥180", "存入 ￥30", "￥150"), header(main))

        // After logout the header is asserted right after the pull with no wait, so it resets at
        // once; the list empties later, and only rows without tvTitle may remain.
        UserCache.logout()
        pull(swipe)
        assertEquals(listOf("存钱 ￥0.00", "存入 ￥0.00", "￥0.00"), header(main))
        waitUntil { PlanKit.rows(list).none { it.findViewById<View>(R.id.tvTitle) != null } }
        assertFalse(swipe.isRefreshing)

        // A login from the ranking button reloads the list and the header without a pull.
        loginFromRankButton(main)
        waitUntil { PlanKit.rows(list).size == 2 && header(main) == listOf("存钱 ￥180", "存入 ￥30", "￥150") }
    }

    /** Saving more than planned (punches outside the plan's days) never shows a negative remainder in the header. */
    @Test
    fun headerRemainderIsNeverNegative() {
        // A one-day plan for 10 with a punch today and a repair punch the day before saves 20; 10
        // - 20 = -10 must show as ￥0.
        PlanKit.login()
        val p = PlanKit.addPlan("一天", today, today, "10")
        PlanKit.call { punch(p.id!!, "$today") }
        PlanKit.call { repairPunch(p.id!!, "${today.minusDays(1)}") }
        val main = main()
        waitUntil { header(main)[1] == "存入 ￥20" }
        assertEquals(listOf("存钱 ￥10", "存入 ￥20", "￥0"), header(main))
    }

    /** Job 5: the add dialog from the "+" menu: hints as toasts, label list, icon chooser, date wheels, amount, rank. */
    @Test
    fun addPlanFromTheMenu() {
        PlanKit.login()
        val main = main()
        main.findViewById<View>(R.id.btnMenu).performClick()
        main.findViewById<View>(R.id.depositMenu).performClick()
        // The add dialog is recognised by its start-date row; saving with an empty title only
        // raises a toast.
        val dialog = PlanKit.dialog(R.id.startDateLayout)!!
        dialog.click(R.id.tvStart)
        assertEquals("请输入计划名称", lastToast())

        // tvPlanText opens the label list (found by its back view); picking row 1 fills the title
        // and closes the list, so tvLabelName is gone.
        dialog.click(R.id.tvPlanText)
        val labels = PlanKit.dialog(R.id.ivBack)!!.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { labels.childCount > 1 }
        labels.getChildAt(1).performClick()
        assertEquals("存钱装修房子", dialog.findViewById<EditText>(R.id.etPlanTitle).text.toString())
        assertNull(PlanKit.dialog(R.id.tvLabelName))
        dialog.click(R.id.tvStart)
        assertEquals("请输入目标金额", lastToast())

        // The icon chooser is a popup on MainActivity; picking row 1 closes it, and that icon's
        // URL is checked on the saved plan at the end.
        dialog.click(R.id.ivIcon)
        waitUntil { TestSupport.popup(main) != null }
        val icons = TestSupport.popup(main)!!.findViewById<RecyclerView>(R.id.rvIcons)
        waitUntil { icons.childCount > 1 }
        icons.getChildAt(1).performClick()
        assertNull(TestSupport.popup(main))

        // The start wheel scrolled to its first day gives day 1 of this month; the end year wheel
        // one step on gives the same day next year, so the end wheel must open at today.
        val start = today.withDayOfMonth(1)
        val end = today.plusYears(1)
        pickDate(dialog, R.id.startDateLayout) { it.dayWheelView.scrollToPosition(0) }
        pickDate(dialog, R.id.endDateLayout) { it.yearWheelView.scrollToPosition(it.yearWheelView.currentPosition + 1) }
        assertEquals(start.toString(PlanKit.DAY), dialog.findViewById<TextView>(R.id.tvStartDate).text.toString())
        assertEquals(end.toString(PlanKit.DAY), dialog.findViewById<TextView>(R.id.tvEndDate).text.toString())
        dialog.type(R.id.etAmount, "365")
        // The switch starts off, so one click saves the plan with isRank true.
        dialog.click(R.id.rankSwitch)
        dialog.click(R.id.tvStart)

        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { !dialog.isShowing && PlanKit.row(list, "存钱装修房子") != null }
        // The header follows the new plan without a pull.
        waitUntil { header(main)[0] == "存钱 ￥365" }
        // daysBetween leaves out the end day, so + 1 matches the inclusive day count in
        // tvSchedule.
        val days = org.joda.time.Days.daysBetween(start, end).days + 1
        assertEquals("0/$days", PlanKit.text(PlanKit.row(list, "存钱装修房子")!!, R.id.tvSchedule))
        val saved = PlanKit.call { getPlans() }.single()
        assertEquals(listOf("365", "$start", "$end", "https://cdn.example/pocketbook/plans/car.png", "true"),
            listOf(saved.totalAmount, saved.beginAt, saved.endAt, saved.iconUrl, "${saved.isRank}"))
    }

    /** Gaps F: a plan the server refuses leaves the add dialog open with its input (DepositActivity and the menu). */
    @Test
    fun failedAddKeepsTheDialogOpen() {
        PlanKit.login()
        // DepositActivity's save button opens the same add dialog; an amount of 0 must be refused.
        val deposit = Robolectric.buildActivity(DepositActivity::class.java).setup().get()
        deposit.findViewById<View>(R.id.tvSave).performClick()
        val first = PlanKit.dialog(R.id.startDateLayout)!!
        first.type(R.id.etPlanTitle, "零元")
        first.type(R.id.etAmount, "0")
        first.click(R.id.tvStart)
        // Gives the server's refusal time to return before the dialog is checked to still be open.
        TestSupport.settle(500)
        assertTrue(first.isShowing)

        val main = main()
        main.findViewById<View>(R.id.btnMenu).performClick()
        main.findViewById<View>(R.id.depositMenu).performClick()
        val second = PlanKit.dialog(R.id.startDateLayout)!!
        second.type(R.id.etPlanTitle, "倒着走")
        second.type(R.id.etAmount, "10")
        // Turning the end year back one puts the end before the start, which the server must
        // refuse.
        pickDate(second, R.id.endDateLayout) { it.yearWheelView.scrollToPosition(it.yearWheelView.currentPosition - 1) }
        second.click(R.id.tvStart)
        TestSupport.settle(500)
        assertTrue(second.isShowing)
        assertEquals("倒着走", second.findViewById<EditText>(R.id.etPlanTitle).text.toString())
        // Neither refused plan reached the server.
        assertTrue(PlanKit.call { getPlans() }.isEmpty())
    }

    /** Job 6: edit and delete on the deposit tab, edit from the plan details. */
    @Test
    fun editAndDeletePlan() {
        PlanKit.login()
        // A five-day plan for 50, today through four days on.
        PlanKit.addPlan("旧名字", today, today.plusDays(4), "50")
        val main = main()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { PlanKit.row(list, "旧名字") != null && header(main)[0] == "存钱 ￥50" }

        PlanKit.row(list, "旧名字")!!.findViewById<View>(R.id.btnUpdate).performClick()
        val edit = PlanKit.dialog(R.id.rankSwitch)!!
        assertEquals("旧名字", edit.findViewById<EditText>(R.id.etPlanTitle).text.toString())
        // An empty title is refused in edit mode too, with the same toast as when adding.
        edit.type(R.id.etPlanTitle, "")
        edit.click(R.id.tvStart)
        assertEquals("请输入计划名称", lastToast())
        edit.type(R.id.etPlanTitle, "新名字")
        // The plan was saved with rank off, so this click turns rank on.
        edit.click(R.id.rankSwitch)
        edit.click(R.id.tvStart)
        waitUntil { PlanKit.row(list, "新名字") != null }
        assertFalse(edit.isShowing)
        assertEquals("更新成功！", lastToast())
        assertTrue(PlanKit.call { getPlans() }.single().isRank)

        PlanKit.row(list, "新名字")!!.findViewById<View>(R.id.contentLayout).performClick()
        // Tapping the row's content starts PlanDetailsActivity; Robolectric only records the
        // intent, so it is built here.
        val started = shadowOf(main).nextStartedActivity
        val details = Robolectric.buildActivity(PlanDetailsActivity::class.java, started).setup().get()
        val title = details.findViewById<TextView>(R.id.tvTitle)
        waitUntil { title.text.toString() == "新名字" }
        details.findViewById<View>(R.id.ivEdit).performClick()
        val fromDetails = PlanKit.dialog(R.id.rankSwitch)!!
        // The details screen's edit dialog opens with the switch showing the rank saved above.
        assertTrue(fromDetails.findViewById<android.widget.Switch>(R.id.rankSwitch).isChecked)
        fromDetails.type(R.id.etPlanTitle, "详情改名")
        fromDetails.click(R.id.tvStart)
        // The details title updates in place after saving from there.
        waitUntil { title.text.toString() == "详情改名" }

        PlanKit.row(list, "新名字")!!.findViewById<View>(R.id.btnDelete).performClick()
        // The confirmation is the dialog holding tvMessage; after confirming, the list has no
        // titled rows and the planned total drops to 0.
        PlanKit.dialog(R.id.tvMessage)!!.click(R.id.tvConfirm)
        waitUntil { PlanKit.rows(list).none { it.findViewById<View>(R.id.tvTitle) != null } && header(main)[0] == "存钱 ￥0" }
        assertEquals("删除成功！", lastToast())
        assertTrue(PlanKit.call { getPlans() }.isEmpty())
    }

    /** Job 15: DepositActivity, registered and started by an intent, with its own list, add, edit and delete. */
    @Test
    fun depositActivityByIntent() {
        PlanKit.login()
        PlanKit.addPlan("甲计划", today, today.plusDays(1), "20")
        val intent = Intent(RuntimeEnvironment.getApplication(), DepositActivity::class.java)
        // resolveActivity finds DepositActivity through the package manager, so it is registered
        // in the manifest.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, intent).setup().get()
        val list = deposit.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { PlanKit.row(list, "甲计划") != null }

        // DepositActivity's own save button opens the same add dialog as the menu.
        deposit.findViewById<View>(R.id.tvSave).performClick()
        val add = PlanKit.dialog(R.id.startDateLayout)!!
        add.type(R.id.etPlanTitle, "乙计划")
        add.type(R.id.etAmount, "30")
        add.click(R.id.tvStart)
        waitUntil { !add.isShowing && PlanKit.row(list, "乙计划") != null }

        PlanKit.row(list, "乙计划")!!.findViewById<View>(R.id.btnUpdate).performClick()
        val edit = PlanKit.dialog(R.id.rankSwitch)!!
        edit.type(R.id.etPlanTitle, "丙计划")
        edit.click(R.id.tvStart)
        waitUntil { PlanKit.row(list, "丙计划") != null }
        assertEquals("更新成功！", lastToast())

        // Deletes the seeded plan; the server then holds only the plan renamed above.
        PlanKit.row(list, "甲计划")!!.findViewById<View>(R.id.btnDelete).performClick()
        PlanKit.dialog(R.id.tvMessage)!!.click(R.id.tvConfirm)
        waitUntil { PlanKit.row(list, "甲计划") == null }
        assertEquals("删除成功！", lastToast())
        assertEquals(listOf("丙计划"), PlanKit.call { getPlans() }.map { it.title })
    }
}
