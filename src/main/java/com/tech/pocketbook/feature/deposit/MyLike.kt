/*
 * Pairs optional MyLikeData with an optional error message; both default to null.
 */
package com.tech.pocketbook.feature.deposit

import com.tech.pocketbook.model.MyLikeData

data class MyLike(
    var data: MyLikeData? = null,
    var errorMessage: String? = null
) {

}
