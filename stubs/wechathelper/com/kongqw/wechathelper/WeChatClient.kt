// Stand-in for WeChatHelper's client (com.kongqw.wechathelper), a sign-in service: no WeChat app
// is opened; authLogin hands back an authorization code that stands for this install's user.
package com.kongqw.wechathelper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import java.util.UUID

@SuppressLint("StaticFieldLeak")
object WeChatClient {
    private const val FILE_NAME = "wechat_stand_in"
    private const val KEY_CODE = "authorizationCode"

    private var context: Context? = null

    /** Called once from Application.onCreate. */
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Posts onWeChatAuthLoginStart, then the code form of onWeChatAuthLoginSuccess on the main
     * thread. The code is made once per install and kept, so every login reaches the same user.
     */
    fun authLogin(listener: OnWeChatAuthLoginListener) {
        val code = authorizationCode()
        // Only start and code-form success are ever called, so onNotInstall, cancel, denial and
        // error paths never run here.
        Handler(Looper.getMainLooper()).post {
            listener.onWeChatAuthLoginStart()
            listener.onWeChatAuthLoginSuccess(code)
        }
    }

    private fun authorizationCode(): String {
        val appContext = checkNotNull(context) { "WeChatClient.init(context) must be called first" }
        val preferences = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        preferences.getString(KEY_CODE, null)?.let { return it }
        val code = UUID.randomUUID().toString().replace("-", "")
        preferences.edit().putString(KEY_CODE, code).apply()
        return code
    }
}
