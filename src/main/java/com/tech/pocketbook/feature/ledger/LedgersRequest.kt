/*
 * Carries the start and finish dates that bound a ledger query.
 */
package com.tech.pocketbook.feature.ledger

data class LedgersRequest(
    var from_date: String,// 开始日期
    var finish_date: String, // 结束日期
)
