/*
 * Gson-mapped lists of integer ids, read from the liker and dis_liker JSON keys.
 */
package com.tech.pocketbook.model

import com.google.gson.annotations.SerializedName

data class MyLikeData(
    @SerializedName("dis_liker")
    var disLiker: ArrayList<Int> = ArrayList(),
    @SerializedName("liker")
    var liker: ArrayList<Int> = ArrayList()
)
