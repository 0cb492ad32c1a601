// Stand-in for WeChatHelper's login listener (com.kongqw.wechathelper.listener): the seven
// callbacks in the forms the app overrides; WeChatClient's stand-in calls the start and the code
// form of success.
package com.kongqw.wechathelper.listener

import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo

interface OnWeChatAuthLoginListener {
    fun onWeChatAuthLoginStart()

    fun onWeChatAuthLoginSuccess(code: String?)

    fun onWeChatAuthLoginSuccess(accessTokenInfo: AccessTokenInfo?, weChatUserInfo: WeChatUserInfo?)

    fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?)

    fun onWeChatAuthLoginCancel()

    fun onWeChatAuthLoginAuthDenied()

    fun onNotInstall()
}
