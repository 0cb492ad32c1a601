package com.tech.pocketbook.feature.ledger

/**
 * Each value names one key-press kind of the amount keypad.
 */
enum class CalculateType {
    number, // 输入数字
    point, // 输入点
    add, // 输入加号
    sub, // 输入减号
    delete, // 删除
    equal // 输入等号
}
