/*
 * Holds topList and otherList of RankData plus an optional error message, all null by default.
 */
package com.tech.pocketbook.feature.deposit

import com.tech.pocketbook.model.RankData

data class Rank(
    var topList: List<RankData>? = null,
    var otherList: List<RankData>? = null,
    var errorMessage: String? = null
) {

}
