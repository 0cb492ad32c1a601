/*
 * Describes one asset account as Gson reads it from snake_case JSON keys, and lets Android pass it
 * between components as a Parcelable.
 */
package com.tech.pocketbook.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, and because every
 * property has a default, a no-argument constructor exists, so fields for missing JSON keys keep
 * those defaults.
 */
@Parcelize
data class AssetsAccount(
    @SerializedName("amount")
    var amount: Int? = 0,
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("cumulative_income")
    var cumulativeIncome: Int? = 0,
    @SerializedName("cumulative_outlay")
    var cumulativeOutlay: Int? = 0,
    @SerializedName("icon_url")
    var iconUrl: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("note")
    var note: String? = "",
    @SerializedName("sequence")
    var sequence: Int? = 0,
    @SerializedName("user_id")
    var userId: Int? = 0
) : Parcelable
