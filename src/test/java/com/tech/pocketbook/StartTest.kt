/*
 * Covers the splash consent flow and the main screen's tabs and "+" menu, under Robolectric
 * against the stub server. The looper clock is moved by hand with advance, so delayed starts and
 * menu animations run at known times. Consent and login state live in AppCache and UserCache; the
 * tests read them after taps to see what the app stored. Login and the ledger save go through the
 * network, so those steps wait with TestSupport.waitUntil rather than a fixed advance.
 */
package com.tech.pocketbook

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.tech.pocketbook.cache.AppCache
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.feature.SplashActivity
import com.tech.pocketbook.feature.deposit.DepositFragment
import com.tech.pocketbook.feature.ledger.AddLedgerActivity
import com.tech.pocketbook.feature.ledger.LedgerFragment
import com.umeng.commonsdk.UMConfigure
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 1 (splash and consent) and 2 (main screen: tabs, "+" menu, login first). */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() = TestSupport.startServer()

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due on the
     * way.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun agreeingSavesConsentStartsAnalyticsOpensMainAndLaterLaunchesSkipTheDialog() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        assertFalse(AppCache.isAgreePrivacyAgreement)

        dialogView<View>(R.id.tvConfirm).performClick()
        assertFalse(consent.isShowing)
        assertTrue(AppCache.isAgreePrivacyAgreement)
        // The test reads the app key recorded in UMConfigure to show that agreeing started
        // analytics.
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey)
        advance(1400)
        // Together with the next check, this pins the splash's delay: no start at 1400 ms, and a
        // start by 1600 ms.
        assertNull(shadowOf(splash).nextStartedActivity)
        advance(200)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The same dialog is still the latest one, so a second launch after consent shows no new
        // dialog.
        assertSame(consent, ShadowDialog.getLatestDialog())
        advance(1600)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun decliningClosesTheSplashWithoutMainAndAsksAgainNextTime() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        dialogView<View>(R.id.tvCancel).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AppCache.isAgreePrivacyAgreement)
        // Even well past the splash delay, a declined splash starts nothing.
        advance(2000)
        assertNull(shadowOf(splash).nextStartedActivity)

        val first = ShadowDialog.getLatestDialog()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // A later launch shows a new dialog, so declining was not stored.
        assertTrue(ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tabsSwitchMenuOpensAndClosesItsButtonsAskForLoginThenAddPlanOrLedger() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = main.binding
        // single fails if no fragment, or more than one, is visible, which keeps the tab switch
        // exclusive.
        fun shown() = main.supportFragmentManager.fragments.single { it.isVisible }
        val deposit = shown()
        assertTrue(deposit is DepositFragment && b.tabDeposit.isSelected)
        b.tabBook.performClick()
        assertTrue(shown() is LedgerFragment && b.tabBook.isSelected && !b.tabDeposit.isSelected)
        b.tabDeposit.performClick()
        assertSame(deposit, shown())

        // The 600 ms covers the menu's open and close animations before visibility is read.
        b.btnMenu.performClick(); advance(600)
        assertEquals(View.VISIBLE, b.marker.visibility)
        assertEquals(View.VISIBLE, b.depositMenu.visibility)
        b.btnMenu.performClick(); advance(600)
        assertEquals(View.GONE, b.marker.visibility)
        // When closed, the marker is GONE but the ledger button is INVISIBLE; the two checks
        // expect these different states.
        assertEquals(View.INVISIBLE, b.ledgerMenu.visibility)

        // Logged out: the login dialog comes first and the menu stays open.
        b.btnMenu.performClick(); advance(600)
        b.depositMenu.performClick()
        // The test taps this view before submitting; the login then finishes on OkHttp's threads,
        // so the check below waits for it.
        dialogView<View>(R.id.ivChoiseImg).performClick()
        dialogView<View>(R.id.llLoginSubmit).performClick()
        assertEquals(View.VISIBLE, b.marker.visibility)
        TestSupport.waitUntil { UserCache.isLogin() }

        // With a user logged in, the same tap opens the plan dialog with a title field and closes
        // the menu.
        b.depositMenu.performClick(); advance(600)
        assertNotNull(dialogView<EditText>(R.id.etPlanTitle))
        assertEquals(View.GONE, b.marker.visibility)
        ShadowDialog.getLatestDialog().dismiss()

        b.btnMenu.performClick(); advance(600)
        b.ledgerMenu.performClick(); advance(600)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AddLedgerActivity::class.java.name, intent.component?.className)
        val add = Robolectric.buildActivity(AddLedgerActivity::class.java, intent).setup().get()
        val icons = add.binding.rvIcons
        TestSupport.waitUntil { (icons.adapter?.itemCount ?: 0) > 0 }
        // Lays the icon list out by hand at 1080 by 1920, so that position 0 has a view holder to
        // click.
        icons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        icons.layout(0, 0, 1080, 1920)
        icons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        add.binding.btn5.performClick(); TestSupport.settle(50)
        add.binding.btnDone.performClick()
        // Saving goes through the server, so the test waits for the screen to finish rather than
        // idling a fixed time.
        TestSupport.waitUntil { add.isFinishing }
        // After the save, the main screen shows the ledger tab.
        assertTrue(shown() is LedgerFragment && b.tabBook.isSelected)
    }
}
