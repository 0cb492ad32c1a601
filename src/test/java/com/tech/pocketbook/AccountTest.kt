/*
 * Robolectric tests of the account flows against the test server started before each test. They
 * cover login through the dialog, which needs the agreement tick, plus logout and account deletion
 * from Settings. The click helper acts on the newest dialog, so each step works on whatever dialog
 * the previous click opened. TestSupport.waitUntil polls for asynchronous results, such as the
 * totals reloaded after login.
 */
package com.tech.pocketbook

import android.os.Looper
import android.view.View
import com.tech.pocketbook.api.ApiClient
import com.tech.pocketbook.api.ApiLauncher
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.feature.deposit.DepositFragment
import com.tech.pocketbook.feature.ledger.LedgerFragment
import com.tech.pocketbook.feature.settings.SettingsActivity
import com.tech.pocketbook.model.UserLoginInfo
import io.solvario.network.Failure
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 3: login (agreement tick, WeChat stand-in code, session, user info, refresh), logout, account deletion. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun setUp() = TestSupport.startServer()

    /**
     * Finds id in the dialog shown last; a missing view makes performClick throw
     * NullPointerException.
     */
    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun loginNeedsTheTickFetchesTheUserRefreshesTheListsAndLogoutFromSettingsClearsThem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabBook.performClick()
        val ledger = main.supportFragmentManager.fragments.single { it is LedgerFragment } as LedgerFragment
        val outlay = ledger.binding.tvOutlayAmount
        // Logged out, the ledger tab shows a zero total.
        assertEquals("支出 ￥0.00", outlay.text.toString())

        main.binding.btnMenu.performClick()
        // Lets 600 ms of posted main-looper work run before the menu item is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        main.binding.ledgerMenu.performClick()
        val login = ShadowDialog.getLatestDialog()
        click(R.id.llLoginSubmit)
        // A submit without the tick is refused with the agreement prompt.
        assertEquals(main.getString(R.string.login_agree_pro), TestSupport.lastToast())
        // Two taps turn the tick on and off again, so this submit is refused too and the toast
        // count reaches 2.
        click(R.id.ivChoiseImg); click(R.id.ivChoiseImg)
        click(R.id.llLoginSubmit)
        assertEquals(2, ShadowToast.shownToastCount())
        TestSupport.settle()
        // Even after pending work runs, the dialog stays open and no session exists.
        assertTrue(login.isShowing && !UserCache.isLogin())

        click(R.id.ivChoiseImg)
        click(R.id.llLoginSubmit)
        assertFalse(login.isShowing)
        // Login is asynchronous: first the user info arrives, then the ledger totals reload.
        TestSupport.waitUntil { UserCache.currentUserInfo?.id != null }
        TestSupport.waitUntil { outlay.text.toString() != "支出 ￥0.00" }
        val today = "${LocalDate.now()}"
        // Entries added straight through the API, so only a later reload can show them.
        runBlocking { ApiClient.getApiService().addLedger("1", "", "餐饮", "", today, "25", "") }
        runBlocking { ApiClient.getApiService().addSavePlan("旅行", "", today, today, "50", false) }

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, settings.binding.userLayout.visibility)
        assertEquals(View.VISIBLE, settings.binding.btnLogout.visibility)
        assertEquals(View.GONE, settings.binding.loginLayout.visibility)
        settings.binding.btnLogout.performClick()
        click(R.id.tvConfirm)
        assertFalse(UserCache.isLogin())
        assertEquals(View.VISIBLE, settings.binding.loginLayout.visibility)
        assertEquals(View.GONE, settings.binding.userLayout.visibility)
        // Logout also resets the ledger total on the main screen.
        assertEquals("支出 ￥0.00", outlay.text.toString())

        // A login from Settings reloads the ledger tab and the deposit tab.
        settings.binding.loginLayout.performClick()
        click(R.id.ivChoiseImg)
        click(R.id.llLoginSubmit)
        val deposit = (main.supportFragmentManager.fragments.single { it is DepositFragment } as DepositFragment).binding
        // The 25 entry shows as ￥25.0 on the ledger tab, while the 50 plan shows as ￥50 on the
        // deposit tab.
        TestSupport.waitUntil { outlay.text.toString() == "支出 ￥25.0" && deposit.tvOutlayAmount.text.toString() == "存钱 ￥50" }
    }

    @Test
    fun deletingTheAccountEndsItOnTheServerWhileAFailedDeleteKeepsTheSession() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.loginLayout.performClick()
        click(R.id.ivChoiseImg)
        click(R.id.llLoginSubmit)
        TestSupport.waitUntil { settings.binding.userLayout.visibility == View.VISIBLE }
        // The real session, kept so it can be restored below.
        val session = UserCache.currentUser!!

        // A session the server doesn't know: the delete fails, its message shows, nothing is cleared.
        UserCache.currentUser = UserLoginInfo("unknown")
        settings.binding.deleteAccountLayout.performClick()
        click(R.id.tvDelSubmit)
        TestSupport.waitUntil { TestSupport.lastToast() != null }
        // The server's message for the unknown token is shown as the toast.
        assertEquals("请先登录", TestSupport.lastToast())
        // A failed delete leaves the session and the screen as they were.
        assertTrue(UserCache.isLogin() && !settings.isFinishing)

        UserCache.currentUser = session
        settings.binding.deleteAccountLayout.performClick()
        click(R.id.tvDelSubmit)
        // A successful delete finishes Settings and clears the session.
        TestSupport.waitUntil { settings.isFinishing }
        assertFalse(UserCache.isLogin())
        // The deleted account's token is put back to check that the server no longer accepts it.
        UserCache.currentUser = session
        val after = runBlocking { ApiLauncher.launch { ApiClient.getApiService().getUserInfo() } }
        // getUserInfo with that token now ends in Failure.
        assertTrue(after is Failure)
    }
}
