/*
 * Carries a new save plan's title, icon, dates, amount and rank flag.
 */
package com.tech.pocketbook.model

class AddSavePlanRequest(
    val title: String,
    val iconUrl: String,
    val startDate: String,
    val endDate: String,
    val totalAmount: String,
    val is_rank: Boolean
)
