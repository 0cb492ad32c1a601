/*
 * Gson-mapped ledger totals read from snake_case JSON keys; each Double total is paired with an
 * Int range field.
 */
package com.tech.pocketbook.model

import com.google.gson.annotations.SerializedName

data class LedgerStat(
    @SerializedName("total_income")
    var totalIncome: Double = 0.0,
    @SerializedName("total_income_range")
    var totalIncomeRange: Int = 0,
    @SerializedName("total_outlay")
    var totalOutlay: Double = 0.0,
    @SerializedName("total_outlay_range")
    var totalOutlayRange: Int = 0
)
