/*
 * Backs a plan details screen: it keeps the current plan id and slots for the plan and its punch
 * records, and each method returns a cold flow that calls the API through ApiLauncher with that id
 * and emits the result wrapped in CallBackData.
 */
package com.tech.pocketbook.feature.plan

import com.tech.pocketbook.api.ApiLauncher
import com.tech.pocketbook.base.BaseViewModel
import com.tech.pocketbook.model.CallBackData
import com.tech.pocketbook.model.PlanPunchData
import com.tech.pocketbook.model.SavePlanData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlanDetailsViewModel : BaseViewModel(){
    /**
     * Every request reads this when its flow is collected, so assign it before collecting any
     * flow.
     */
    var planId: String = ""
    var planDetailsData: SavePlanData? = null
    var planPunchDatas: ArrayList<PlanPunchData> = arrayListOf()

    /**
     * Nothing is sent until collection, and each collection makes a fresh request.
     */
    fun loadPlanDetails(): Flow<CallBackData<SavePlanData>> = flow {
        emit(CallBackData(ApiLauncher.launch { apiService.planDetails(planId) }))
    }

    fun loadPunchList(): Flow<CallBackData<List<PlanPunchData>>> = flow {
        emit(CallBackData(ApiLauncher.launch { apiService.punchList(planId) }))
    }

    fun punch(date: String): Flow<CallBackData<SavePlanData>> = flow {
        emit(CallBackData(ApiLauncher.launch { apiService.punch(planId, date) }))
    }

    fun repairPunch(date: String): Flow<CallBackData<SavePlanData>> = flow {
        emit(CallBackData(ApiLauncher.launch { apiService.repairPunch(planId, date) }))
    }

    fun unPunch(punchId: String): Flow<CallBackData<String>> = flow {
        emit(CallBackData(ApiLauncher.launch { apiService.unPunch(planId, punchId) }))
    }
}
