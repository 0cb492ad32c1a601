package com.tech.pocketbook.feature.ledger

/**
 * Selects whether statistics cover a month or a year.
 */
enum class StatType {
    month,// 月统计
    year // 年统计
}
