/*
 * Runs the settings screen. initView wires each row's click handler and the tutorial switch, and
 * initData then calls checkLoginStatus so the signed-in or signed-out layout matches UserCache.
 * Login, logout and account deletion each end by posting RefreshLedgerEvent and
 * RefreshDepositEvent on EventBus so that other screens reload their data. Login goes through
 * WeChat authorization and hands the returned code to AccountViewModel. Deletion shows a loading
 * state around the view model call and closes the screen when it succeeds.
 */
package com.tech.pocketbook.feature.settings

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import com.tech.pocketbook.R
import com.tech.pocketbook.base.BaseActivity
import com.tech.pocketbook.cache.AppCache
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.databinding.ActivitySettingsBinding
import com.tech.pocketbook.event.RefreshDepositEvent
import com.tech.pocketbook.event.RefreshLedgerEvent
import com.tech.pocketbook.feature.dialog.deleteAccountDialog
import com.tech.pocketbook.feature.dialog.loginDialog
import com.tech.pocketbook.feature.dialog.logoutDialog
import com.tech.pocketbook.feature.dialog.ratingDialog
import com.tech.pocketbook.feature.tutorial.TutorialFragment
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.gones
import io.solvario.basic.core.ktx.visibles
import io.solvario.basic.core.util.MarketTools
import io.solvario.basic.core.util.ShareFileUtils
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    /**
     * Koin supplies this view model lazily, and both login and deleteAccount use the same
     * instance.
     */
    val accountViewModel: AccountViewModel by viewModel()

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView)
            .init()
        binding.tvVersion.text = "V1.1.0"
        binding.ivReturn.click {
            finish()
        }
        // The saved value is applied before the listener is attached, so setting the initial state
        // never writes back to AppCache.
        binding.routeSwitch.isChecked = AppCache.isOpenTutorial
        binding.routeSwitch.setOnCheckedChangeListener { _, isChecked ->
            AppCache.isOpenTutorial = isChecked
        }
        binding.tutorialLayout.click {
            TutorialFragment().show(supportFragmentManager, "TutorialFragment")
        }
        binding.assetsLayout.click {
            // The assets screen needs a session. When signed out, the login dialog is shown
            // instead, its confirm action starts WeChat login, and the assets screen is not opened
            // on that click.
            if (!UserCache.isLogin()) {
                loginDialog { login() }
                return@click
            }
            // Android treats a negative request code like a plain start, so no result comes back
            // to this activity.
            startActivityForResult(
                Intent(this, AssetsAccountActivity::class.java), -1
            )
        }
        binding.shareLayout.click {
            shareAppData()
        }
        binding.privacyPolicyLayout.click {
            WebActivity.startPrivacyPolicy()
        }
        binding.ratingLayout.click {
            ratingDialog {
                // The app's own package name is passed so the market opens this app's listing.
                MarketTools.startMarket(this, "com.tech.pocketbook")
            }
        }
        binding.feedBackLayout.click {
            startActivityForResult(
                Intent(this, FeedbackActivity::class.java), -1
            )
        }
        binding.loginLayout.click {
            loginDialog { login() }
        }
        binding.btnLogout.click {
            // UserCache is cleared before checkLoginStatus runs, so the redraw sees the signed-out
            // state and shows the login row.
            logoutDialog({
                UserCache.logout()
                checkLoginStatus()
                EventBus.getDefault().post(RefreshLedgerEvent())
                EventBus.getDefault().post(RefreshDepositEvent())
            })
        }
        binding.deleteAccountLayout.click {
            deleteAccount()
        }
    }

    override fun initData() {
        checkLoginStatus()
    }

    /**
     * The extra view passed to visibles and gones keeps the logout button in step with the user
     * layout.
     */
    fun checkLoginStatus() {
        if (UserCache.isLogin()) {
            binding.userLayout.visibles(binding.btnLogout)
            binding.loginLayout.gones()
        } else {
            binding.loginLayout.visibles()
            binding.userLayout.gones(binding.btnLogout)
        }
    }

    private fun shareAppData() {
        // The shared text is the app name plus a fixed tagline, ended with a newline, and it is
        // sent as a URL share.
        val content = getString(R.string.app_name) + " - 存钱记账有模有样"
        ShareFileUtils.shareUrl(this, content + "\n")
    }

    override fun isNeedLogin() = true

    fun login() {
        WeChatClient.authLogin(object : OnWeChatAuthLoginListener {
            override fun onWeChatAuthLoginSuccess(code: String?) {
                if (code != null) {
                    // Only the authorization code path is used; a null code ends the login
                    // silently, and the view model exchanges the code for the session before the
                    // login status is redrawn and the ledger and deposit screens reload.
                    accountViewModel.login(code) {
                        checkLoginStatus()
                        EventBus.getDefault().post(RefreshLedgerEvent())
                        EventBus.getDefault().post(RefreshDepositEvent())
                    }
                }
            }

            // This overload and the remaining callbacks are empty, so errors, denial, cancel and a
            // missing WeChat install cause no change on this screen.
            override fun onWeChatAuthLoginSuccess(
                accessTokenInfo: AccessTokenInfo?, weChatUserInfo: WeChatUserInfo?
            ) {

            }

            override fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?) {

            }

            override fun onWeChatAuthLoginStart() {

            }

            override fun onWeChatAuthLoginAuthDenied() {

            }

            override fun onWeChatAuthLoginCancel() {

            }

            override fun onNotInstall() {

            }

        })
    }

    private fun deleteAccount() {
        deleteAccountDialog {
            showLoading()
            accountViewModel.deleteAccount {
                disLoading()
                // Loading is already dismissed at this point. On error, the message is shown and
                // the callback returns, which leaves the session and the screen as they were.
                if (it.error != null) {
                    toastError(it.error?.message)
                    return@deleteAccount
                }
                // On success, the local session is cleared and the other screens are told to
                // refresh. The screen then finishes instead of redrawing its login state.
                UserCache.logout()
                EventBus.getDefault().post(RefreshLedgerEvent())
                EventBus.getDefault().post(RefreshDepositEvent())
                finish()
            }
        }
    }
}
