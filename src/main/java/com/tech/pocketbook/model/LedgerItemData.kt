/*
 * Multi-type list row: itemType tells the adapter which layout applies, and the row carries both a
 * ledger entry and a header.
 */
package com.tech.pocketbook.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LedgerItemData(
    override val itemType: Int,
    var ledgerData: LedgerData = LedgerData(),
    var ledgerItemHeader: LedgerItemHeader = LedgerItemHeader()
): MultiItemEntity
