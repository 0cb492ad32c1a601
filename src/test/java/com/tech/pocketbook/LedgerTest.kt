package com.tech.pocketbook

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.haibin.calendarview.CalendarView
import com.tech.pocketbook.TestSupport.find
import com.tech.pocketbook.api.ApiClient
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.feature.ledger.AddLedgerActivity
import com.tech.pocketbook.feature.ledger.LedgerFragment
import com.tech.pocketbook.feature.settings.AccountViewModel
import com.tech.pocketbook.model.LedgerData
import com.tech.pocketbook.model.LedgerItemData
import com.tech.pocketbook.views.KeyboardView
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 9 (ledger list on the main screen's ledger tab) and 10 (add / edit a ledger entry). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class LedgerTest {

    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * A getter, so the service is fetched again at each use.
     */
    private val api get() = ApiClient.getApiService()

    @Before
    fun setUp() {
        TestSupport.startServer()
        AccountViewModel().login("ledger-" + UUID.randomUUID()) {}
        TestSupport.waitUntil { UserCache.isLogin() }
    }

    @After
    fun tearDown() = controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    @Test
    fun ledgerListGroupsByDateLoadsMoreRefreshesDeletesAndOpensEdit() {
        // Outlay is 12.5 + 3 + 19 × 1 = 34.5, income 100, balance 65.5. That makes 22 entries on
        // 21 dates.
        seed(1, "12.5", "2024-06-15", "餐饮", "午饭")
        seed(0, "100", "2024-06-15", "工资")
        seed(1, "3", "2024-06-14", "交通")
        for (day in 1..19) seed(1, "1", "2024-05-%02d".format(day), "日用")
        val main = launch(MainActivity::class.java)
        val ledger = ledgerTab(main)
        val rv = ledger.findViewById<RecyclerView>(R.id.rvLedgers)
        // The totals load apart from the list, so wait for both.
        TestSupport.waitUntil { rv.adapter!!.itemCount > 0 && ledger.text(R.id.tvIncomeAmount).contains("100") }
        // The header totals count every entry, not only the first page.
        assertEquals("支出 ￥34.5", ledger.text(R.id.tvOutlayAmount))
        assertEquals("收入 ￥100.0", ledger.text(R.id.tvIncomeAmount))
        assertEquals("￥65.5", ledger.text(R.id.tvAmount))
        val header = row(rv, 0)
        assertEquals("2024.06.15", header.text(R.id.tvDate))
        assertEquals("星期六", header.text(R.id.tvDateWeek))
        assertEquals("￥12.5", header.text(R.id.tvOutlayAmount))
        assertEquals("￥100.0", header.text(R.id.tvIncomeAmount))
        // Within a day, the income entry comes before the outlay one.
        assertEquals("+￥100.0", row(rv, 1).text(R.id.tvAmount))
        assertEquals("-￥12.5 午饭", row(rv, 2).run { text(R.id.tvAmount) + " " + text(R.id.tvNote) })
        // Page 1: 20 entries on 19 dates; the end of the list loads page 2 (2 entries, 2 dates), then ends.
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        // 20 entries plus 19 date headers.
        assertEquals(39, adapter.data.size)
        scrollToEnd(rv)
        // Page 2 adds 2 entries and 2 headers: 39 + 4.
        TestSupport.waitUntil { adapter.data.size == 43 }
        scrollToEnd(rv)
        // A further load at the end finds nothing and ends the list.
        TestSupport.waitUntil { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(43, adapter.data.size)

        // Pull to refresh shows an entry added meanwhile.
        seed(0, "50", "2024-06-16", "奖金")
        // SwipeRefreshLayout starts a pull only when its child can't scroll up, so go back to the
        // top first.
        rv.scrollToPosition(0)
        frame()
        pullDown(ledger.findViewById(R.id.swipeRefresh))
        TestSupport.waitUntil { adapter.data.size == 39 && ledger.text(R.id.tvIncomeAmount) == "收入 ￥150.0" }
        assertFalse(ledger.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
        assertEquals("2024.06.16", row(rv, 0).text(R.id.tvDate))
        // An entry added meanwhile moves page 2 back by one: it begins with a shown entry, and nothing is shown twice.
        seed(1, "1", "2024-06-15", "日用")
        scrollToEnd(rv)
        // Either more rows come or the list reaches its end; the check below holds for both.
        TestSupport.waitUntil { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End || adapter.data.size > 39 }
        // Rows of type 2 carry an entry; the others are date headers.
        val ids = adapter.data.map { it as LedgerItemData }.filter { it.itemType == 2 }.map { it.ledgerData.id }
        assertEquals(ids.distinct(), ids)

        // Delete the new entry: confirm in the dialog; the list and the totals reload.
        row(rv, 1).findViewById<View>(R.id.btnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // (The reload may race a load-more that the shorter list sets off, so the row count is not checked.)
        TestSupport.waitUntil { ledger.text(R.id.tvIncomeAmount) == "收入 ￥100.0" && row(rv, 0).text(R.id.tvDate) == "2024.06.15" }

        // Tapping an entry opens it in the add-ledger screen.
        row(rv, 2).findViewById<View>(R.id.contentLayout).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AddLedgerActivity::class.java.name, intent.component!!.className)
        val item = (adapter.data[2] as LedgerItemData).ledgerData
        // The intent carries the same entry the adapter holds at that row.
        assertEquals(item, intent.getParcelableExtra<LedgerData>(AddLedgerActivity.param_ledger))
    }

    @Test
    fun addLedgerWithKeypadIncomeIconAccountDateAndNote() {
        // Added before the screen opens, so the account list holds the default account and this
        // one.
        val bank = runBlocking { api.addAssetsAccount("银行卡", "", "", "500").data!! }
        val a = launch(AddLedgerActivity::class.java)
        val icons = a.findViewById<RecyclerView>(R.id.rvIcons)
        // The 15 outlay icons load first; the income tab has 7.
        TestSupport.waitUntil { icons.adapter!!.itemCount == 15 }
        a.click(R.id.tvIncome)
        assertEquals(7, icons.adapter!!.itemCount)
        row(icons, 1).performClick()
        assertTrue(row(icons, 1).findViewById<View>(R.id.rootBg).isSelected)
        // While an operator is pending, the point belongs to the second number.
        a.keys(R.id.btn1, R.id.btn2, R.id.btnPoint, R.id.btn5, R.id.btnAdd, R.id.btn7, R.id.btnPoint, R.id.btn5)
        // While an operator is pending, the amount shows the second number and the done key shows
        // "=". 12.5 + 7.5 gives 20.
        assertEquals("7.5 =", a.text(R.id.tvAmount) + " " + a.key(R.id.btnDone))
        a.keys(R.id.btnDone)
        assertEquals("20 完成", a.text(R.id.tvAmount) + " " + a.key(R.id.btnDone))

        // Account: the choice popup lists both accounts; pick the bank card.
        a.click(R.id.accountLayout)
        TestSupport.waitUntil { TestSupport.popup(a) != null }
        val accounts = TestSupport.popup(a)!!.find<RecyclerView>(R.id.rvIcons)
        frame()
        assertEquals(2, accounts.adapter!!.itemCount)
        row(accounts, 1).also { assertEquals("银行卡", it.text(R.id.tvName)) }.performClick()
        frame()

        // Date: previous month in the calendar dialog, day 1, confirm.
        a.click(R.id.btnDate)
        val calendar = TestSupport.popup(a)!!
        calendar.find<View>(R.id.ivPreviousMonth).performClick()
        val month = DateTime.now().minusMonths(1)
        assertEquals("${month.year}年 ${month.monthOfYear}月", calendar.text(R.id.tvDate))
        // FIND_VIEWS_WITH_TEXT matches any text containing "1", such as 10 or 21. The tag picks
        // the cell of that exact day.
        dayCell(calendar.find(R.id.calendarView), 1).performClick()
        calendar.find<View>(R.id.tvConfirm).performClick()
        frame()
        assertEquals("${month.monthOfYear}/1", a.key(R.id.btnDate))

        // Saved trimmed, as the check below expects.
        a.findViewById<EditText>(R.id.editNote).setText(" 年终奖 ")
        a.keys(R.id.btnDone)
        TestSupport.waitUntil { a.isFinishing }
        val saved = runBlocking { api.getLedgers(1).data!! }.single()
        val icon = "https://cdn.example/pocketbook/ledger/icons/%E5%A5%96%E9%87%91.png"
        // Income of 20.0, the chosen icon, day 1 of the previous month, on the bank account.
        assertEquals(LedgerData(saved.id, 0, 20.0, "奖金", "年终奖", icon, month.withDayOfMonth(1).toString("yyyy-MM-dd"), bank.id), saved)
    }

    @Test
    fun editModeShowsTheEntryUpdatesItAndDeletesIt() {
        val bank = runBlocking { api.addAssetsAccount("银行卡", "", "", "500").data!! }
        val entry = seed(0, "100", "2024-06-15", "工资", "六月", bank.id!!)
        val a = launch(AddLedgerActivity::class.java, entry)
        val icons = a.findViewById<RecyclerView>(R.id.rvIcons)
        TestSupport.waitUntil { icons.adapter!!.itemCount > 0 }
        // The amount shows one decimal; the date key shows month/day.
        assertEquals("100.0 六月 6/15", a.text(R.id.tvAmount) + " " + a.text(R.id.editNote) + " " + a.key(R.id.btnDate))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.btnDeleteLedger).visibility)
        // An income entry opens on the income tab with the income icons and its own icon selected.
        assertTrue(a.findViewById<View>(R.id.tvIncome).isSelected)
        assertEquals("工资", row(icons, 0).text(R.id.tvIconName))
        assertTrue(row(icons, 0).findViewById<View>(R.id.rootBg).isSelected)
        // Delete clears to 0, and 8 then replaces the 0.
        a.keys(R.id.btnDelete, R.id.btn8, R.id.btnDone)
        TestSupport.waitUntil { a.isFinishing }
        var updated = runBlocking { api.getLedgers(1).data!! }.single()
        // Only the amount changes.
        assertEquals(entry.copy(amount = 8.0), updated)
        // The entry keeps its own account, not the first one, every time it is edited.
        for (amount in listOf(R.id.btn7, R.id.btn6)) {
            val again = launch(AddLedgerActivity::class.java, updated)
            // Let the edit screen load the entry before keys are pressed.
            TestSupport.settle()
            again.keys(R.id.btnDelete, amount, R.id.btnDone)
            TestSupport.waitUntil { again.isFinishing }
            updated = runBlocking { api.getLedgers(1).data!! }.single()
            assertEquals(bank.id, updated.assetsId)
        }

        val b = launch(AddLedgerActivity::class.java, updated)
        b.click(R.id.btnDeleteLedger)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        TestSupport.waitUntil { b.isFinishing }
        assertEquals(0, runBlocking { api.getLedgers(1).data!!.size })
    }

    @Test
    fun keypadArithmeticAndSaveRefusals() {
        val a = launch(AddLedgerActivity::class.java)
        TestSupport.waitUntil { a.findViewById<RecyclerView>(R.id.rvIcons).adapter!!.itemCount > 0 }
        // No icon chosen: refused.
        a.keys(R.id.btn5, R.id.btnDone)
        assertEquals("请补充记账类型", TestSupport.lastToast())
        row(a.findViewById(R.id.rvIcons), 0).performClick()
        // Delete clears to 0, and a zero amount is refused; a leading 0 is replaced by a digit.
        a.keys(R.id.btnDelete)
        assertEquals("0", a.text(R.id.tvAmount))
        a.keys(R.id.btnDone)
        assertEquals("记账金额必须大于0", TestSupport.lastToast())
        // Without a reset, the earlier toast with the same text would pass the next check.
        ShadowToast.reset()
        // A point on 0 gives "0.", still zero, so it is refused again.
        a.keys(R.id.btnPoint, R.id.btnDone)
        assertEquals("0. 记账金额必须大于0", a.text(R.id.tvAmount) + " " + TestSupport.lastToast())
        a.keys(R.id.btnDelete, R.id.btn3)
        assertEquals("3", a.text(R.id.tvAmount))
        // Only a trailing point is dropped before adding: "12.5." + 2.5 = 15.
        a.keys(R.id.btnDelete, R.id.btn1, R.id.btn2, R.id.btnPoint, R.id.btn5, R.id.btnPoint, R.id.btnAdd, R.id.btn2, R.id.btnPoint, R.id.btn5, R.id.btnDone)
        assertEquals("15", a.text(R.id.tvAmount))
        // A second operator evaluates the pending one and leaves none pending: 15 - 5 then + gives 10.
        a.keys(R.id.btnSub, R.id.btn5, R.id.btnAdd)
        assertEquals("10 完成", a.text(R.id.tvAmount) + " " + a.key(R.id.btnDone))
        // With nothing pending, a digit is appended to the result.
        a.keys(R.id.btn1)
        assertEquals("101", a.text(R.id.tvAmount))
        // The second operand takes several digits; 101 - 120 = -19, and a negative amount is refused.
        a.keys(R.id.btnSub, R.id.btn1, R.id.btn2, R.id.btn0, R.id.btnDone)
        assertEquals("-19", a.text(R.id.tvAmount))
        ShadowToast.reset()
        a.keys(R.id.btnDone)
        assertEquals("记账金额必须大于0", TestSupport.lastToast())
        assertFalse(a.isFinishing)
        assertEquals(0, runBlocking { api.getLedgers(1).data!!.size })
        // A second number that begins like the first still grows: 1 + 12 = 13.
        a.keys(R.id.btnDelete, R.id.btn1, R.id.btnAdd, R.id.btn1, R.id.btn2, R.id.btnDone)
        assertEquals("13", a.text(R.id.tvAmount))
    }

    // ---- helpers ----

    private fun seed(kind: Int, amount: String, date: String, name: String, note: String = "", account: String = ""): LedgerData =
        runBlocking { api.addLedger("$kind", account, name, "", date, amount, note).data!! }

    private fun <T : AppCompatActivity> launch(type: Class<T>, ledger: LedgerData? = null): T {
        // The entry goes in only for edit mode; without it the screen opens to add.
        val intent = Intent(MyApp.mContext, type).apply { ledger?.let { putExtra(AddLedgerActivity.param_ledger, it) } }
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        frame()
        return controller.get()
    }

    /** Lets a frame pass: the looper runs with the clock moved on, so layouts and posted work happen. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun row(rv: RecyclerView, position: Int): View {
        // Scroll first so the holder is bound. findViewHolderForAdapterPosition gives null for
        // rows not laid out.
        rv.scrollToPosition(position)
        frame()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The ledger tab's view (the deposit tab's views share its ids). */
    private fun ledgerTab(main: MainActivity): View {
        main.findViewById<View>(R.id.tabBook).performClick()
        frame()
        // single() fails unless exactly one LedgerFragment is attached.
        return main.supportFragmentManager.fragments.single { it is LedgerFragment }.requireView()
    }

    private fun scrollToEnd(rv: RecyclerView) {
        // Showing the last row sets off the load of the next page.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        frame()
    }

    private fun dayCell(calendar: CalendarView, day: Int): View {
        val cells = ArrayList<View>()
        calendar.findViewsWithText(cells, "$day", View.FIND_VIEWS_WITH_TEXT)
        return cells.first { it.tag == day }
    }

    /** A finger drag down the refresh layout, released beyond the refresh distance. */
    private fun pullDown(layout: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        // Down at 10, moves every 40 px to 400 with times rising, then up at 400.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (y in 40..400 step 40) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y.toFloat(), 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400f, 0))
        assertTrue(layout.isRefreshing)
        // The spinner's settle animation ends only when drawn (Robolectric draws nothing): call its end's listener.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The key's own value, such as "=" or the date it shows.
     */
    private fun Activity.key(id: Int) = findViewById<KeyboardView>(id).value
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        frame()
    }
    /**
     * Each key is a click followed by a frame.
     */
    private fun Activity.keys(vararg ids: Int) = ids.forEach { click(it) }
}
