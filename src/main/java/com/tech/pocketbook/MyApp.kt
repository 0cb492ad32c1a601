/*
 * Sets up process-wide state when the app starts. It fills the static context that ApiClient later
 * reads to find the server address, initializes MMKV, hands the context to NetworkProvider, starts
 * Koin with the view model module, registers AppLifecycle for activity tracking and initializes
 * WeChatClient.
 */
package com.tech.pocketbook

import android.app.Application
import android.content.Context
import com.kongqw.wechathelper.WeChatClient
import com.tech.pocketbook.feature.deposit.DepositViewModel
import com.tech.pocketbook.feature.settings.AccountViewModel
import com.tech.pocketbook.feature.settings.AssetsViewModel
import com.tencent.mmkv.MMKV
import io.solvario.network.NetworkProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class MyApp : Application() {

    companion object {
        /**
         * Being lateinit, reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context
    }

    /**
     * The view models that screens take through Koin's `by viewModel()`.
     */
    private val viewModelModule = module {
        viewModel { AccountViewModel() }
        viewModel { DepositViewModel() }
        viewModel { AssetsViewModel() }
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        MMKV.initialize(this)
        NetworkProvider.mContext = this
        // A second Application in the same process (as in tests) replaces the first one's Koin.
        stopKoin()
        startKoin {
            androidContext(this@MyApp)
            modules(viewModelModule)
        }
        // From here on, AppLifecycle records each activity that is created or resumed.
        registerActivityLifecycleCallbacks(AppLifecycle)
        WeChatClient.init(this)
    }
}
