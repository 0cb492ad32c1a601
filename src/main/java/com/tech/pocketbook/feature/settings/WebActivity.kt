/*
 * Privacy policy screen. initView sets up the status bar and the back button, then initData sets
 * the title and loads the HTML constant into the WebView. startPrivacyPolicy in the companion lets
 * code without an Activity open it from whatever screen AppLifecycle reports as latest.
 */
package com.tech.pocketbook.feature.settings

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.tech.pocketbook.AppLifecycle
import com.tech.pocketbook.base.BaseActivity
import com.tech.pocketbook.databinding.ActivityPrivacyBinding
import io.solvario.basic.core.ktx.click

/**
 * Shows the privacy policy, which ships with the app.
 */
class WebActivity : BaseActivity<ActivityPrivacyBinding>() {

    override fun initView() {
        // Dark status-bar text; binding.statusBarView is the view ImmersionBar sizes to the status
        // bar.
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).statusBarView(binding.statusBarView).init()
        binding.ivBack.click { finish() }
    }

    override fun initData() {
        binding.tvTitle.text = PRIVACY_TITLE
        // The page loads no links or assets, so no base or history URL is given. The encoding
        // matches the page's meta charset.
        binding.wvContent.loadDataWithBaseURL(null, PRIVACY_POLICY_HTML, "text/html", "utf-8", null)
    }

    companion object {
        private const val PRIVACY_TITLE = "隐私政策"

        private const val PRIVACY_POLICY_HTML = """<html><head><meta charset="utf-8"/>
<meta name="viewport" content="width=device-width, initial-scale=1"/></head>
<body style="padding:12px;line-height:1.6;color:#4a4a4a;">
<h3>隐私政策</h3>
<p>我们重视您的隐私。本政策说明本应用收集哪些信息以及如何使用。</p>
<h4>我们收集的信息</h4>
<p>1. 登录信息：您使用微信登录时，我们通过微信授权码为您建立账户，仅保存账户标识。</p>
<p>2. 您创建的内容：存钱计划、打卡记录、账单和资产账户，保存在我们的服务器上，用于在您的设备上展示和统计。</p>
<p>3. 设备上的设置：是否同意本政策、是否显示教程等，只保存在您的设备上。</p>
<p>4. 统计信息：在您同意本政策后，我们使用统计服务了解应用的使用情况，不包含您的账单内容。</p>
<h4>信息的使用与共享</h4>
<p>我们只为提供本应用的功能使用上述信息，不会出售或向第三方提供您的个人信息，法律法规另有规定的除外。</p>
<h4>您的权利</h4>
<p>您可以随时在"设置"中退出登录或注销账户；注销后，您的账户和数据将被删除。</p>
</body></html>"""

        fun startPrivacyPolicy() {
            // When latestActivity returns null, nothing opens and no error is raised.
            AppLifecycle.latestActivity()?.let {
                // A negative request code makes this act like startActivity, so no result is
                // delivered back.
                it.startActivityForResult(Intent(it, WebActivity::class.java), -1)
            }
        }
    }
}
