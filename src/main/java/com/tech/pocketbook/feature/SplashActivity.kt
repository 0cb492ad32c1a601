/*
 * Shows a splash screen and then opens MainActivity, but asks for privacy consent on first launch.
 * initData reads the saved AppCache flag. If it is set, initData goes straight to toMain.
 * Otherwise, accepting the dialog saves the flag, initialises the UMeng SDK and calls toMain,
 * while declining finishes the activity. toMain waits 1.5 seconds, starts the main screen and
 * closes this one.
 */
package com.tech.pocketbook.feature

import android.content.Intent
import android.graphics.Typeface
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ktx.immersionBar
import com.tech.pocketbook.MainActivity
import com.tech.pocketbook.base.BaseActivity
import com.tech.pocketbook.cache.AppCache
import com.tech.pocketbook.databinding.ActivitySplashBinding
import com.tech.pocketbook.feature.dialog.privateProxyDialog
import com.umeng.commonsdk.UMConfigure
import io.solvario.basic.core.ktx.launchUI
import kotlinx.coroutines.delay

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initView() {
        immersionBar {
            statusBarDarkFont(true, 0.2F)
            statusBarView(binding.statusBarView)
        }

        binding.tvName.typeface = Typeface.createFromAsset(assets, "typeface/tencentsans_w7.ttf");
    }

    override fun initData() {
        if (AppCache.isAgreePrivacyAgreement) {
            toMain()
        } else {
            privateProxyDialog(this, {
                // The flag is saved before navigating, so later launches skip the dialog.
                AppCache.isAgreePrivacyAgreement = true;
                UMConfigure.init(
                    this,
                    "YOUR_UMENG_APP_KEY",
                    "",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                );
                toMain()
            }, {

                finish();
            })


        }

    }

    private fun toMain() {
        lifecycleScope.launchUI {
            // The wait runs in lifecycleScope, so destroying the activity during it cancels the
            // navigation.
            delay(1500)
            startActivityForResult(Intent(this@SplashActivity, MainActivity::class.java), RESULT_OK)
            finish()
        }

    }
}
