package com.tech.pocketbook.api

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope: success tells whether data holds the result; message explains a failure.
 */
data class BaseResp<T>(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: T
)
