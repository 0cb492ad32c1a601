package com.tech.pocketbook.feature.deposit

/**
 * 赞赏数据类
 */
data class Like(
    var rank: Rank? = null,
    var errorMessage: String? = null,
    )
