package com.tech.pocketbook.model

import com.google.gson.annotations.SerializedName

/**
 * The category names of the ledger icon list; absent keys leave empty lists.
 */
data class LedgerIconResponse(
    @SerializedName("outlay_basic")
    var outlayBasic: List<String> = emptyList(),
    @SerializedName("income_basic")
    var incomeBasic: List<String> = emptyList()
)
