package com.tech.pocketbook.model

import com.google.gson.annotations.SerializedName

/**
 * The session the login call returns; ApiClient sends the token with every request.
 */
data class UserLoginInfo(
    @SerializedName("token")
    var token: String? = null
)
