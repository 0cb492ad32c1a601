/*
 * Keeps app-wide flags in the default MMKV instance, reading and writing each key on every
 * property access.
 */
package com.tech.pocketbook.cache

import com.tencent.mmkv.MMKV

object AppCache {
    private const val KEY_OPEN_TUTORIAL = "openTutorial"
    private const val KEY_AGREE_PRIVACY_AGREEMENT = "agreePrivacyAgreement"

    /**
     * Reads true when nothing is stored yet.
     */
    var isOpenTutorial: Boolean
        get() = MMKV.defaultMMKV().decodeBool(KEY_OPEN_TUTORIAL, true)
        set(value) { MMKV.defaultMMKV().encode(KEY_OPEN_TUTORIAL, value) }


    var isAgreePrivacyAgreement: Boolean
        get() = MMKV.defaultMMKV().decodeBool(KEY_AGREE_PRIVACY_AGREEMENT)
        set(value) { MMKV.defaultMMKV().encode(KEY_AGREE_PRIVACY_AGREEMENT, value) }
}
