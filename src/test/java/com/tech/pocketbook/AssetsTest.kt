/*
 * Drives the asset-account screens end to end under Robolectric, with the test server started and
 * a fresh user logged in before each run. The single test seeds two ledger entries through the API
 * client and opens the account list. It then adds, edits and deletes an account, checking the
 * rows, the totals and the accounts the server stores after each step. Every activity built is
 * recorded so tearDown can dismantle it, and each launch, click or row lookup advances the main
 * looper so posted work and layouts finish before the assertions read views.
 */
package com.tech.pocketbook

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tech.pocketbook.TestSupport.find
import com.tech.pocketbook.api.ApiClient
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.feature.settings.AccountViewModel
import com.tech.pocketbook.feature.settings.AddAssetsAccountActivity
import com.tech.pocketbook.feature.settings.AssetsAccountActivity
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 12: asset accounts - list with totals, add / edit with the icon chooser, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AssetsTest {

    /**
     * Every ActivityController built by launch and launchStarted, in creation order; tearDown
     * walks it reversed, so the add/edit screens go before the list that started them.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        TestSupport.startServer()
        // A random code per run gives a new user, whose accounts must be just one for single()
        // below to pass; the callback is ignored and UserCache is polled instead.
        AccountViewModel().login("assets-" + UUID.randomUUID()) {}
        TestSupport.waitUntil { UserCache.isLogin() }
    }

    @After
    fun tearDown() = controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    @Test
    fun accountsListTotalsAddEditAndDelete() {
        val api = ApiClient.getApiService()
        runBlocking {
            // single() fails unless the new user owns exactly one account; its id is the account
            // both seeded entries are booked to.
            val default = api.getAssetsAccount().data!!.single()
            // Kind "0" for 100 and kind "1" for 30 give the list total 100, outlay 30 and
            // remainder 100 - 30 = 70, so "0" counts as income and "1" as outlay.
            api.addLedger("0", default.id!!, "工资", "", "2024-06-15", "100", "")
            api.addLedger("1", default.id!!, "餐饮", "", "2024-06-15", "30", "")
        }
        val list = launch(AssetsAccountActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rvAccount)
        // The rows and the totals load asynchronously and separately, so the wait needs both
        // before the outlay and remainder are read.
        TestSupport.waitUntil { rv.adapter!!.itemCount == 1 && list.text(R.id.tv_total_amount) == "¥100" }
        assertEquals("¥30", list.text(R.id.tv_cumulative_outlay_amount))
        assertEquals("¥70", list.text(R.id.tvRemainingAmount))
        assertEquals("默认账户", row(rv, 0).text(R.id.tvName))

        // Add: empty name, then empty amount are refused; the icon comes from the chooser.
        list.click(R.id.ivAddAssetsAccount)
        // Robolectric records the started intent but does not start the activity, so launchStarted
        // builds the add screen from it.
        val add = launchStarted(list)
        add.click(R.id.btSave)
        assertEquals("请输入账号名称", TestSupport.lastToast())
        add.findViewById<EditText>(R.id.editAssetsName).setText("银行卡")
        add.click(R.id.btSave)
        assertEquals("请输入余额", TestSupport.lastToast())
        add.findViewById<EditText>(R.id.editAssetsAmount).setText("500")
        add.findViewById<EditText>(R.id.edit_assets_note).setText("工资卡")
        add.click(R.id.ivAssets)
        TestSupport.waitUntil { TestSupport.popup(add) != null }
        val icons = TestSupport.popup(add)!!.find<RecyclerView>(R.id.rvIcons)
        frame()
        // The chooser offers six icons; picking the one at position 1 must close the popup by
        // itself.
        assertEquals(6, icons.adapter!!.itemCount)
        row(icons, 1).performClick()
        frame()
        assertEquals(null, TestSupport.popup(add))
        add.click(R.id.btSave)
        // The list reloads only after the add screen finishes, so the wait needs both the
        // finishing flag and a second row.
        TestSupport.waitUntil { add.isFinishing && rv.adapter!!.itemCount == 2 }
        val card = row(rv, 1)
        assertEquals("银行卡 备注: 工资卡 ¥500", listOf(R.id.tvName, R.id.tvNote, R.id.tvAmount).joinToString(" ") { card.text(it) })
        // The icon picked at position 1 is stored as that icon's URL on the second account the
        // server returns.
        assertEquals("https://cdn.example/pocketbook/assets/bank_card.png", runBlocking { api.getAssetsAccount().data!![1].iconUrl })

        // Edit: the form opens filled in; the new name shows in the list.
        card.findViewById<View>(R.id.btnUpdate).performClick()
        // The row's edit button fires the same AddAssetsAccountActivity intent, which
        // launchStarted checks before building it.
        val edit = launchStarted(list)
        assertEquals("编辑资金账户", edit.text(R.id.tvTitle))
        assertEquals("银行卡 500", edit.text(R.id.editAssetsName) + " " + edit.text(R.id.editAssetsAmount))
        edit.findViewById<EditText>(R.id.editAssetsName).setText("储蓄卡")
        edit.click(R.id.btSave)
        TestSupport.waitUntil { edit.isFinishing && row(rv, 1).text(R.id.tvName) == "储蓄卡" }

        // Delete the card after confirming; the last account then can't be deleted.
        row(rv, 1).findViewById<View>(R.id.btnDelete).performClick()
        // getLatestDialog is the confirmation the delete button just showed; tapping tvConfirm
        // sends the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        TestSupport.waitUntil { rv.adapter!!.itemCount == 1 }
        row(rv, 0).findViewById<View>(R.id.btnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        frame()
        // Deleting the only remaining account is refused with a toast; the server still holds one
        // account and the list screen stays open.
        assertEquals("必须保留一个资产账户", TestSupport.lastToast())
        assertEquals(1, runBlocking { api.getAssetsAccount().data!!.size })
        assertFalse(list.isFinishing)
    }

    // ---- helpers ----

    private fun <T : Activity> launch(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().also { controllers += it; frame() }.get()

    /** Builds the add/edit screen from the intent that [from] fired. */
    private fun launchStarted(from: Activity): Activity {
        // nextStartedActivity takes the oldest started intent not yet consumed; if none was fired
        // it is null and the class check fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(AddAssetsAccountActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AddAssetsAccountActivity::class.java, intent).setup()
            .also { controllers += it; frame() }.get()
    }

    /**
     * idleFor moves the paused main looper's clock on by 100 ms and runs every task due by then,
     * delayed posts included.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun row(rv: RecyclerView, position: Int): View {
        frame()
        // findViewHolderForAdapterPosition is null for a position not laid out, so the row must
        // fit the tall screen set in @Config; there is no scrolling here.
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The frame after the click lets the handlers' posted work run before the caller asserts.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        frame()
    }
}
