// Stand-in for WeChatHelper's access token response (com.kongqw.wechathelper.net.response): only a
// type in a listener callback that the app leaves empty.
package com.kongqw.wechathelper.net.response

/**
 * This stub has no fields, unlike the library's class, which carries the token response.
 */
class AccessTokenInfo
