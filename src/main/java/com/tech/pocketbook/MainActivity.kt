/*
 * Hosts a two-tab main screen that swaps a deposit fragment and a ledger fragment inside one
 * container, plus a pop-up add menu. Tab clicks mark the matching tab view selected and show a
 * fragment cached by tab index, so each tab's fragment is built once and reused afterwards. The
 * add button toggles a menu whose open state is read from the marker view's visibility. Menu
 * entries require a login and otherwise offer a WeChat login. Plan creation, login and ledger-add
 * results are spread through EventBus events so the fragments refresh.
 */
package com.tech.pocketbook

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import com.mikhaellopez.rxanimation.RxAnimation
import com.mikhaellopez.rxanimation.alpha
import com.mikhaellopez.rxanimation.rotation
import com.mikhaellopez.rxanimation.translation
import com.tech.pocketbook.base.BaseVMActivity
import com.tech.pocketbook.base.BaseViewModel
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.databinding.ActivityMainBinding
import com.tech.pocketbook.event.AddLedgerSuccess
import com.tech.pocketbook.event.RefreshDepositEvent
import com.tech.pocketbook.event.RefreshLedgerEvent
import com.tech.pocketbook.feature.deposit.DepositFragment
import com.tech.pocketbook.feature.deposit.DepositViewModel
import com.tech.pocketbook.feature.dialog.addSavePlan
import com.tech.pocketbook.feature.dialog.loginDialog
import com.tech.pocketbook.feature.ledger.AddLedgerActivity
import com.tech.pocketbook.feature.ledger.LedgerFragment
import com.tech.pocketbook.feature.settings.AccountViewModel
import com.tech.pocketbook.views.AssetsChooseIconsDialog
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.dp2px
import io.solvario.basic.core.ktx.gones
import io.solvario.basic.core.ktx.invisibles
import io.solvario.basic.core.ktx.launchUI
import io.solvario.basic.core.ktx.visibles
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseVMActivity<ActivityMainBinding, BaseViewModel>() {

    /**
     * Creation is deferred until first use so binding is read only then. List positions must match
     * MAIN_TAB_DEPOSIT (0) and MAIN_TAB_BOOK (1), because checkedTab selects by position.
     */
    private val mainTabs by lazy {
        arrayListOf(binding.tabDeposit, binding.tabBook)
    }

    /**
     * Keyed by the MAIN_TAB_* constants. An entry is created the first time its tab is shown and
     * is never removed.
     */
    private val fragments = HashMap<Int, Fragment>()

    val depositViewModel: DepositViewModel by viewModel<DepositViewModel>()
    val accountViewModel: AccountViewModel by viewModel<AccountViewModel>()

    override fun initView() {
        // The deposit tab is the initial selection.
        checkDeposit()
        initListener()
    }

    override fun initData() {
        // The profile is fetched only when a session exists but no user info is cached yet.
        if (UserCache.isLogin() && UserCache.currentUserInfo == null) accountViewModel.getUserInfo()
    }

    private fun initListener() {
        with(binding) {
            tabDeposit.click { checkDeposit() }
            tabBook.click { checkBook() }
            btnMenu.click { switchMenu() }
            depositMenu.click {
                // If the user is logged out, the menu stays open and the dialog's callback starts
                // the WeChat login instead of adding a plan.
                if (!UserCache.isLogin()) {
                    loginDialog { login() }
                    return@click
                }
                addPlan()
                hideMenu()
            }
            ledgerMenu.click {
                if (!UserCache.isLogin()) {
                    loginDialog { login() }
                    return@click
                }
                AddLedgerActivity.start()
                hideMenu()
            }
            marker.click { hideMenu() }
        }
    }

    private fun checkedTab(index: Int) {
        // Only the tab whose position equals index stays selected. For example, index 1 selects
        // tabBook and deselects tabDeposit.
        mainTabs.forEachIndexed { i, tv ->
            tv.isSelected = i == index
        }
    }

    fun checkDeposit() {
        val index = MAIN_TAB_DEPOSIT
        checkedTab(index)
        // A fragment already in the map is reused, so its state survives tab switches.
        if (fragments[index] == null) fragments[index] = DepositFragment()
        fragments[index]?.let { fragment -> fragmentUtil.showFragment(fragment, R.id.mainContainer) }
    }

    private fun checkBook() {
        val index = MAIN_TAB_BOOK
        checkedTab(index)
        if (fragments[index] == null) fragments[index] = LedgerFragment()
        fragments[index]?.let { fragment -> fragmentUtil.showFragment(fragment, R.id.mainContainer) }
    }

    private fun switchMenu() {
        with(binding) {
            // The marker stays VISIBLE until hideMenu's animations complete, so a tap during the
            // hide animation still counts as open and hides again.
            if (marker.visibility == View.VISIBLE) hideMenu()
            else showMenu()
        }
    }

    private fun showMenu() {
        binding.apply {
            // The views are made visible at subscription, before the fade-in runs. The deposit
            // entry moves 20dp left and 30dp up, the ledger entry moves 20dp right and 30dp up,
            // and the plus icon turns 45 degrees.
            RxAnimation.together(
                ivAdd.rotation(45.0f),
                depositMenu.translation(-dp2px(20.0f), -dp2px(30.0f), interpolator = DecelerateInterpolator(), startDelay = 50L),
                depositMenu.alpha(1.0f),
                ledgerMenu.translation(dp2px(20.0f), -dp2px(30.0f), duration = 400L, interpolator = DecelerateInterpolator()),
                ledgerMenu.alpha(1.0f),
                marker.alpha(1.0f)
            ).doOnSubscribe { visibles(ledgerMenu, depositMenu, marker) }.subscribe {}
        }
    }

    private fun hideMenu() {
        binding.apply {
            // This reverses showMenu. The views are hidden only in the completion callback, after
            // every animation ends, so the fade-out stays visible.
            RxAnimation.together(
                ivAdd.rotation(0.0f),
                depositMenu.translation(0.0f, 0.0f, interpolator = DecelerateInterpolator(), startDelay = 50L),
                depositMenu.alpha(0.0f),
                ledgerMenu.translation(0.0f, 0.0f, duration = 400L, interpolator = DecelerateInterpolator()),
                ledgerMenu.alpha(0.0f),
                marker.alpha(0.0f)
            ).subscribe { invisibles(ledgerMenu, depositMenu); gones(marker) }
        }
    }

    private fun addPlan() {
        // The first callback lets the dialog open the icon picker. The second receives the dialog
        // and the built request.
        addSavePlan({ showIconsDialog(it) }, { dialog, request ->
            launchUI(lifecycleScope) {
                depositViewModel.addSavePlan(request).collect {
                    // The dialog closes only when the response carries data. On success the
                    // deposit tab is shown and other listeners are told to reload deposits.
                    it.data?.apply {
                        dialog.dismiss()
                        checkDeposit()
                        EventBus.getDefault().post(RefreshDepositEvent())
                    }
                }
            }
        })
    }

    private fun showIconsDialog(result: (String) -> Unit) {
        // No picker opens when the icon list is null, and a null choice from the picker is
        // ignored.
        depositViewModel.getPlanIcon { list ->
            list?.let {
                AssetsChooseIconsDialog.show(this, it) { icon ->
                    icon?.let { chosen -> result(chosen) }
                }
            }
        }
    }

    fun login() {
        // Only the code-based success callback acts. Start, error, cancel, denial, the
        // token/user-info success and not-installed all do nothing.
        WeChatClient.authLogin(object : OnWeChatAuthLoginListener {

            override fun onWeChatAuthLoginStart() {}

            override fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?) {}

            override fun onWeChatAuthLoginCancel() {}

            override fun onWeChatAuthLoginAuthDenied() {}

            override fun onWeChatAuthLoginSuccess(code: String?) {
                code?.apply {
                    // The auth code is exchanged for a session. Afterwards refresh events for both
                    // deposits and ledgers are posted so both tabs reload for the new user.
                    accountViewModel.login(this) {
                        EventBus.getDefault().post(RefreshDepositEvent())
                        EventBus.getDefault().post(RefreshLedgerEvent())
                    }
                }
            }

            override fun onWeChatAuthLoginSuccess(accessTokenInfo: AccessTokenInfo?, weChatUserInfo: WeChatUserInfo?) {}

            override fun onNotInstall() {}
        })
    }

    @Subscribe
    fun onAddLedgerSuccess(event: AddLedgerSuccess) {
        checkBook()
    }

    override fun isNeedLogin() = true

    override fun useEventBus() = true

    override fun getViewModelClass() = BaseViewModel::class.java

    companion object {
        const val MAIN_TAB_DEPOSIT = 0
        const val MAIN_TAB_BOOK = 1
    }
}
