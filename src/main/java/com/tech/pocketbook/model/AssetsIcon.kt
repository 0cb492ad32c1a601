/*
 * Gson model of an asset icon; a missing image_url keeps "".
 */
package com.tech.pocketbook.model

import com.google.gson.annotations.SerializedName

data class AssetsIcon(
    @SerializedName("image_url")
    var imageUrl: String = ""
)
