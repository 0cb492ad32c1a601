package com.tech.pocketbook.model

/**
 * The ledger categories of each tab, with picture URLs built from the names.
 */
data class LedgerIcon(
    var outlayBasic: List<Icon>? = null,
    var incomeBasic: List<Icon>? = null
)
