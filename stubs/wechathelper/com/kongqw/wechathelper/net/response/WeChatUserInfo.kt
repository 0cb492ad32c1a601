// Stand-in for WeChatHelper's user info response (com.kongqw.wechathelper.net.response): only a
// type in a listener callback that the app leaves empty.
package com.kongqw.wechathelper.net.response

/**
 * This stub has no fields, unlike the library's class, which carries the user's profile.
 */
class WeChatUserInfo
