/*
 * Display strings for one ledger header row: its date and its amounts.
 */
package com.tech.pocketbook.model

data class LedgerItemHeader (
    var date: String = "",
    var week: String = "",
    var outlayAmount: String = "",
    var incomeAmount: String = "")
