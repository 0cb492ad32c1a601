package com.tech.pocketbook.model

/**
 * A ledger category: its name and the URL of its picture.
 */
data class Icon(
    var url: String? = "",
    var name: String? = ""
)
