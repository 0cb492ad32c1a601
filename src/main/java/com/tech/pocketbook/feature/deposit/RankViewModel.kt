/*
 * Loads a ranking for the selected kind, marks which entries the current user has voted on, and
 * splits it into a top three and the rest. getRank fetches the ranks and then the user's like
 * data, and stores both in fields that like() later updates after a vote succeeds. currentKind
 * picks the endpoint kind and whether the liker or disLiker set drives the flags, so it must be
 * set before either call. Callbacks receive a Rank or Like holding either lists or an error
 * message.
 */
package com.tech.pocketbook.feature.deposit

import androidx.lifecycle.viewModelScope
import com.tech.pocketbook.api.ApiLauncher
import com.tech.pocketbook.base.BaseViewModel
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.model.CallBackData
import com.tech.pocketbook.model.MyLikeData
import com.tech.pocketbook.model.RankData
import io.solvario.basic.core.ktx.launchUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class RankViewModel : BaseViewModel() {
    /**
     * A value of 1 reads the liker set; any other value reads the disLiker set.
     */
    var currentKind = 1
    var currentList: List<RankData>? = null
    var myLike: MyLikeData? = null
    /**
     * Adapter positions of rows owned by the current user, where 0 stands for the top-three
     * header.
     */
    var userPositions = ArrayList<Int>()
    var currentPosition = -1

    fun getRank(callBack: (Rank) -> Unit) {
        // Reset before each load so positions from an earlier kind do not pile up.
        userPositions = ArrayList<Int>()
        viewModelScope.launch(Dispatchers.IO) {
            val rank = Rank()

            val ranks = getRanksRequest()
            if (ranks.error != null) {
                rank.errorMessage = ranks.error?.message
                // Runs on the IO dispatcher, so callers must switch threads before touching views.
                callBack(rank)
                return@launch
            }
            val ranksData = ranks.data
            // Like data is fetched only after ranks succeed; either failure returns just an error
            // and leaves the earlier currentList and myLike in place.
            val likeData = getMyLikeData()
            if (likeData.error != null) {
                rank.errorMessage = likeData.error?.message
                callBack(rank)
                return@launch
            }
            myLike = likeData.data
            // Sets isLiked on the same RankData objects and keeps each one in the list.
            currentList = ranksData?.map {
                if (currentKind == 1) {
                    it.isLiked = myLike?.liker?.contains(it.id) == true
                } else {
                    it.isLiked = myLike?.disLiker?.contains(it.id) == true
                }
                it
            }
            // With 5 entries, topList gets 3 and otherList gets 2; with fewer than 3, otherList is
            // empty.
            rank.topList = currentList?.take(3)
            rank.otherList = currentList?.drop(3)
            checkUserPosition()

            callBack(rank)
        }
    }

    fun like(rankData: RankData, isLike: Boolean, callBack: (Like) -> Unit) {
        launchUI(viewModelScope) {
            likeRequest(rankData.id, isLike)
                .map { callbackData ->
                    val like = Like()
                    if (callbackData.error != null) {
                        like.errorMessage = callbackData.error?.message
                    } else {
                        // A missing count becomes 0.
                        val count = callbackData.data ?: 0
                        val currentData = currentList?.firstOrNull { it.id == rankData.id }
                        currentData?.count = count
                        if (currentKind == 1) {
                            if (isLike) {
                                // Skipped when myLike is null, for example before a successful
                                // getRank, so every flag then stays false.
                                myLike?.liker?.add(rankData.id)
                            } else {
                                myLike?.liker?.remove(rankData.id)
                            }
                        } else {
                            if (isLike) {
                                myLike?.disLiker?.add(rankData.id)
                            } else {
                                myLike?.disLiker?.remove(rankData.id)
                            }
                        }
                        // All flags are recomputed from the updated set, not just the voted row.
                        currentList = currentList?.map {
                            if (currentKind == 1) {
                                it.isLiked = myLike?.liker?.contains(it.id) == true
                            } else {
                                it.isLiked = myLike?.disLiker?.contains(it.id) == true
                            }
                            it
                        }
                        val rank = Rank()
                        rank.topList = currentList?.take(3)
                        rank.otherList = currentList?.drop(3)
                        like.rank = rank
                    }
                    like
                }.flowOn(Dispatchers.IO)
                .collect {
                    callBack(it)
                }
        }
    }

    private fun checkUserPosition() {
        currentList?.forEachIndexed { index, rankData ->
            if (rankData.userId == UserCache.currentUserInfo?.id) {
                // The top three sit in the header (position 0); later positions shift back by two
                var position = if (index > 2) index else 0
                // Index 3 becomes 1 and index 5 becomes 3, while indexes 0 to 2 stay 0.
                if (position > 2) {
                    position -= 2
                }
                // Several of the user's rows in the top three still add only one 0.
                if (!userPositions.contains(position)) {
                    userPositions.add(position)
                }
            }
        }
    }

    private fun likeRequest(
        id: Int,
        isLike: Boolean = true
    ) = flow<CallBackData<Int>> {
        // Emits a single wrapped result per call.
        emit(
            CallBackData(
                ApiLauncher.launch {
                    apiService.plansLiker(
                        currentKind,
                        id,
                        isLike
                    )
                }
            )
        )
    }

    private suspend fun getRanksRequest(): CallBackData<List<RankData>> {
        return CallBackData(ApiLauncher.launch { apiService.getPlanRanks(currentKind) })
    }

    private suspend fun getMyLikeData(): CallBackData<MyLikeData> {
        return CallBackData(ApiLauncher.launch { apiService.myLike() })
    }
}
