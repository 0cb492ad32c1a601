/*
 * Holds one ranking entry that Gson fills from JSON keys given in the annotations; isLiked has no
 * annotation, so it is matched by its own name.
 */
package com.tech.pocketbook.model

import com.google.gson.annotations.SerializedName

data class RankData(
    @SerializedName("count")
    var count: Int? = 0,
    @SerializedName("icon_url")
    var iconUrl: String? = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("punch_days")
    var punchDays: Int? = 0,
    @SerializedName("remain_days")
    var remainDays: Int? = 0,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("total_amount")
    var totalAmount: Int? = 0,
    @SerializedName("total_days")
    var totalDays: Int? = 0,
    @SerializedName("user_id")
    var userId: Int? = 0,
    var isLiked: Boolean = false
)
