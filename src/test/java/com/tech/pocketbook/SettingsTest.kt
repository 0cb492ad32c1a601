/*
 * Drives the settings screen and the tutorial dialog under Robolectric, against the stub server
 * that is started before each test. Robolectric only records activity starts, so each screen is
 * built from the intent the screen before it queued. Clicks are followed by idling the main
 * looper, so fragment transactions and posted work land before the checks. The first test follows
 * the tutorial switch through AppCache into the deposit tab's icon, then checks what each settings
 * row starts. The second pages through the tutorial fragment, checking the selected dot and the
 * button label at each step.
 */
package com.tech.pocketbook

import android.content.Intent
import android.view.View
import androidx.core.view.children
import com.tech.pocketbook.cache.AppCache
import com.tech.pocketbook.feature.deposit.DepositFragment
import com.tech.pocketbook.feature.settings.FeedbackActivity
import com.tech.pocketbook.feature.settings.SettingsActivity
import com.tech.pocketbook.feature.settings.WebActivity
import com.tech.pocketbook.feature.tutorial.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 13 (settings) and 14 (tutorial dialog). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() = TestSupport.startServer()

    /**
     * Clicks a view inside whichever dialog was shown last, such as the rating confirmation.
     */
    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /**
     * Each read takes the next recorded start off the shadow's queue, so a later check never sees
     * an earlier intent. A null result fails at once because of the non-null return type.
     */
    private fun nextStarted(settings: SettingsActivity): Intent = shadowOf(settings).nextStartedActivity

    private fun openTutorial(settings: SettingsActivity): TutorialFragment {
        settings.binding.tutorialLayout.performClick()
        // Lets the fragment transaction commit before the lookup by tag, which otherwise finds
        // nothing and fails the cast.
        TestSupport.settle(50)
        return settings.supportFragmentManager.findFragmentByTag("TutorialFragment") as TutorialFragment
    }

    @Test
    fun settingsShowTheVersionKeepTheTutorialSwitchAndOpenTheirScreens() {
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val deposit = mainController.get().supportFragmentManager.fragments.single { it is DepositFragment } as DepositFragment
        assertEquals(View.VISIBLE, deposit.binding.ivTutorial.visibility)
        deposit.binding.ivSettings.performClick()
        // Robolectric does not launch the started activity itself, so the settings screen is built
        // from the intent the settings icon queued.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(mainController.get()).nextStartedActivity).setup().get()
        val b = settings.binding
        assertEquals("V1.1.0", b.tvVersion.text.toString())
        assertTrue(b.loginLayout.visibility == View.VISIBLE && b.userLayout.visibility == View.GONE && b.btnLogout.visibility == View.GONE)

        assertTrue(b.routeSwitch.isChecked)
        b.routeSwitch.performClick()
        assertFalse(AppCache.isOpenTutorial)
        // A fresh settings screen reads the switch back unchecked, so the choice is kept in
        // AppCache and not only in this screen.
        assertFalse(Robolectric.buildActivity(SettingsActivity::class.java).setup().get().binding.routeSwitch.isChecked)
        // The deposit tab reads the flag again only on resume, so the pause and resume are needed
        // before its icon is checked.
        mainController.pause().resume()
        assertEquals(View.GONE, deposit.binding.ivTutorial.visibility)

        // The tutorial still opens from settings after the switch is turned off.
        assertTrue(openTutorial(settings).isAdded)

        b.shareLayout.performClick()
        val share = nextStarted(settings)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("口袋存钱 - 存钱记账有模有样\n", send.getStringExtra(Intent.EXTRA_TEXT))

        b.privacyPolicyLayout.performClick()
        val privacy = nextStarted(settings)
        assertEquals(WebActivity::class.java.name, privacy.component?.className)
        assertEquals("隐私政策", Robolectric.buildActivity(WebActivity::class.java, privacy).setup().get().binding.tvTitle.text.toString())

        b.ratingLayout.performClick()
        click(R.id.tvCancel)
        // Cancelling the rating dialog must start nothing; the confirm path below then has to
        // start the market view.
        assertNull(shadowOf(settings).nextStartedActivity)
        b.ratingLayout.performClick()
        click(R.id.tvConfirm)
        val market = nextStarted(settings)
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.tech.pocketbook", market.dataString)

        b.feedBackLayout.performClick()
        val feedback = nextStarted(settings)
        assertEquals(FeedbackActivity::class.java.name, feedback.component?.className)
        Robolectric.buildActivity(FeedbackActivity::class.java, feedback).setup()
    }

    @Test
    fun tutorialPagesThroughSevenPagesWithDotsAndLabelsAndCloses() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val tutorial = openTutorial(settings)
        val b = tutorial.binding!!
        // Gives the index of the selected dot, or -1 when none is selected.
        fun selectedDot() = b.llDotRoot.children.indexOfFirst { it.isSelected }
        fun step(view: View) { view.performClick(); TestSupport.settle(50) }
        assertEquals(7, b.llDotRoot.childCount)
        assertEquals(1, b.llDotRoot.children.count { it.isSelected })
        assertEquals(0, selectedDot())
        assertEquals("去看看", b.tvContinueBtn.text.toString())

        step(b.tvContinueBtn)
        assertEquals(1, b.viewPager.currentItem)
        assertEquals(1, selectedDot())
        assertEquals("下一步", b.tvContinueBtn.text.toString())
        // Starting from page 1, five more steps reach page 6, the last of the seven, where the
        // label changes.
        repeat(5) { step(b.tvContinueBtn) }
        assertEquals(6, selectedDot())
        assertEquals("完成", b.tvContinueBtn.text.toString())
        // Going back from page 6 gives page 5 and the middle label again.
        step(b.ivBack)
        assertEquals(5, selectedDot())
        assertEquals("下一步", b.tvContinueBtn.text.toString())
        step(b.tvContinueBtn)
        // The first step returns to page 6; the second presses the last-page label, which removes
        // the fragment.
        step(b.tvContinueBtn)
        assertFalse(tutorial.isAdded)

        // Back on the first page closes the dialog too.
        val again = openTutorial(settings)
        // Back on page 0 has no page to return to, so it removes the fragment as well.
        step(again.binding!!.ivBack)
        assertFalse(again.isAdded)
    }
}
