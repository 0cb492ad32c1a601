/*
 * Holds the savings-plan screen's network calls, each wrapped in ApiLauncher.launch inside a cold
 * flow that emits once per collection. planStat and addSavePlan pass the raw result on inside
 * CallBackData. getPlans, deletePlan and updatePlan unwrap Success data and turn Failure into an
 * empty list or null. Plan icons are cached in a field and delivered through a callback launched
 * in viewModelScope.
 */
package com.tech.pocketbook.feature.deposit

import androidx.lifecycle.viewModelScope
import com.tech.pocketbook.api.ApiLauncher
import com.tech.pocketbook.base.BaseViewModel
import com.tech.pocketbook.model.AddSavePlanRequest
import com.tech.pocketbook.model.AssetsIcon
import com.tech.pocketbook.model.CallBackData
import com.tech.pocketbook.model.PlanStatData
import com.tech.pocketbook.model.SavePlanData
import io.solvario.network.Failure
import io.solvario.network.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DepositViewModel : BaseViewModel() {

    /**
     * Set only after a successful icon request; null means not yet loaded, so a failed load is
     * tried again on the next call.
     */
    private var planIcons: List<AssetsIcon>? = null

    fun getPlanIcons(): List<AssetsIcon>? {
        return planIcons
    }

    fun setPlanIcons(planIcons: List<AssetsIcon>?) {
        this.planIcons = planIcons
    }

    /**
     * The request runs each time the returned flow is collected, not when this method is called.
     */
    fun planStat() = flow {
        var results = ApiLauncher.launch { apiService.plansStat() }
        emit(CallBackData(results))
    }

    fun addSavePlan(reqParams: AddSavePlanRequest) = flow {
        var results = ApiLauncher.launch {
            apiService.addSavePlan(
                reqParams.title, reqParams.iconUrl, reqParams.startDate,
                reqParams.endDate, reqParams.totalAmount, reqParams.is_rank
            )
        }
        emit(CallBackData(results))
    }

    /**
     * Runs in viewModelScope, so collection stops if the ViewModel is cleared before the request
     * returns.
     */
    fun getPlanIcon(callback: (List<AssetsIcon>?) -> Unit) {
        viewModelScope.launch {
            getPlanIconReq().collect {
                callback(it)
            }
        }
    }

    // Serves the cached icons when present, otherwise loads and caches them.
    private fun getPlanIconReq(): Flow<List<AssetsIcon>?> = flow {
        if (getPlanIcons() != null) {
            emit(getPlanIcons())
        } else {
            var results = ApiLauncher.launch { apiService.getPlanIcons() }
            if (results is Success) {
                // The cache is written before emitting, so a later getPlanIcon call skips the
                // network.
                setPlanIcons(results.data)
                emit(results.data)
            }
            if (results is Failure) {
                emit(null)
            }
        }
    }
    fun getPlans() = flow{
        var results = ApiLauncher.launch { apiService.getPlans() }
        if(results is Success){
            emit(results.data)
        }
        if(results is Failure){
            // An empty list on failure makes an error look the same as having no plans.
            emit(ArrayList<SavePlanData>())
        }
    }

    fun deletePlan(id: String) = flow<SavePlanData?> {
        var results = ApiLauncher.launch { apiService.deletePlan(id) }
        if(results is Success){
            emit(results.data)
        }
        if(results is Failure){
            // A null emission is how callers learn the delete did not succeed.
            emit(null)
        }
    }

    fun updatePlan(id:String, title:String, iconUrl:String, isRank:Boolean) = flow<SavePlanData?> {
        var results = ApiLauncher.launch { apiService.updatePlan(id,title,iconUrl,isRank) }
        if(results is Success){
            emit(results.data)
        }
        if(results is Failure){
            emit(null)
        }
    }

}
