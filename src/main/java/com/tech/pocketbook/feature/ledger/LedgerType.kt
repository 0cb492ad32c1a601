/*
 * Default income and outlay categories, each with a raw integer code.
 */
package com.tech.pocketbook.feature.ledger

enum class LedgerType(var raw: Int) {
    incomeBasic(0),// 默认的收入类别
    outlayBasic(1)// 默认的支出类别
}
