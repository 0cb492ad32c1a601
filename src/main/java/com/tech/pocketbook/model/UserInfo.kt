package com.tech.pocketbook.model

import com.google.gson.annotations.SerializedName

/**
 * The logged-in user's profile; id is matched against RankData.userId.
 */
data class UserInfo(
    @SerializedName("id")
    var id: Int? = null
)
