/*
 * Manages asset accounts: it fetches, caches, totals, creates or updates and deletes accounts, and
 * loads account icons through ApiLauncher calls on apiService. Each public method launches a
 * coroutine in viewModelScope, collects a private flow that makes the request, and passes each
 * emitted value to the caller's callback. On failure, list and account results arrive as null.
 * assetsTotal only reads the cached accounts, so it reflects whatever getAssetsAccounts stored
 * last. selectedAccount and selectedIcon should be set before addAssetsAccount, because they
 * choose between update and create and supply the icon.
 */
package com.tech.pocketbook.feature.settings

import androidx.lifecycle.viewModelScope
import com.tech.pocketbook.api.ApiLauncher
import com.tech.pocketbook.base.BaseViewModel
import com.tech.pocketbook.model.AssetsAccount
import com.tech.pocketbook.model.AssetsIcon
import io.solvario.basic.core.ktx.launchUI
import io.solvario.network.Failure
import io.solvario.network.Success
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AssetsViewModel : BaseViewModel() {

    /**
     * Account cache. When it is empty, the next non-refresh request goes to the network again.
     */
    var assetsAccounts: List<AssetsAccount> = ArrayList()

    /**
     * Null means not loaded yet. Once a success stores non-null data, later calls reuse it without
     * a request. A success with null data leaves it null, so the next call asks again.
     */
    var assetsIcon: List<AssetsIcon>? = null

    /**
     * When non-null, addAssetsAccount updates this account instead of creating one.
     */
    var selectedAccount: AssetsAccount? = null
    /**
     * Icon sent with both the add and the update request.
     */
    var selectedIcon = "https://oss.douwantech.com/pocketbook/assets/default.png"


    fun getAssetsAccounts(needRefresh: Boolean = false,callback: (List<AssetsAccount>?) -> Unit) {
        viewModelScope.launchUI {
            getAssetsAccountsRequest(needRefresh).collect {
                callback(it)
            }
        }
    }

    /**
     * Sums the cached accounts, counting null values as 0. For example, incomes 100 and 50 with
     * outlays 30 and null give "150", "30" and "120". An empty cache gives zeros.
     */
    fun assetsTotal(callback: (String, String, String) -> Unit) {
        viewModelScope.launchUI {
            val income = assetsAccounts.sumOf { it.cumulativeIncome ?: 0 }
            val outlay = assetsAccounts.sumOf { it.cumulativeOutlay ?: 0 }
            val surplus = income - outlay

            callback(
                income.toString(),
                outlay.toString(),
                surplus.toString()
            )
        }
    }

    fun addAssetsAccount(name: String, note: String, amount: String, callback: (AssetsAccount?) -> Unit) {
        viewModelScope.launch {
            addAssetsAccountRequest(name, note, amount).collect {
                callback(it)
            }
        }
    }

    fun deleteAccount(id: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            deleteAccountRequest(id).collect {
                // True only when the response data is non-null and non-empty. A failed delete also
                // posts its exception message to message.
                callback(it.isNullOrEmpty().not())
            }
        }
    }

    fun getAssetsIcons(callback: (List<AssetsIcon>?) -> Unit) {
        viewModelScope.launch {
            getAssetsIconRequest().collect {
                callback(it)
            }
        }
    }




    // Serves the cached accounts unless a refresh is requested or nothing is cached yet
    private fun getAssetsAccountsRequest(needRefresh: Boolean = false) = flow<List<AssetsAccount>?> {
            if (needRefresh || assetsAccounts.isEmpty()) {
                  when(val result = ApiLauncher.launch { apiService.getAssetsAccount() }) {
                    is Success -> {
                        // A successful response with null data counts as no accounts, so the
                        // collector's callback still runs.
                        (result.data ?: ArrayList()).let {
                            assetsAccounts = it
                            this.emit(it)
                        }
                    }
                    is Failure -> {
                        // Clearing the cache on failure makes the next non-refresh call retry
                        // instead of serving stale accounts.
                        assetsAccounts = ArrayList()
                        emit(null)
                    }
                }
                return@flow
            }
            emit(assetsAccounts)
        }

    private fun getAssetsIconRequest() = flow<List<AssetsIcon>?> {
        assetsIcon?.let {
            emit(it)
            // Returning here skips the request, so the cached icons are emitted exactly once.
            return@flow
        }
        when(val result = ApiLauncher.launch { apiService.getAssetsIcon() }) {
            is Success -> {
                assetsIcon = result.data
                emit(result.data)
            }
            is Failure -> {
                emit(null)
            }
        }
    }


    // Updates the selected account if there is one, otherwise creates a new one
    private fun addAssetsAccountRequest(name: String, note: String, amount: String) = flow<AssetsAccount?> {
        when (val result =
            ApiLauncher.launch {
                if (selectedAccount != null) {
                    // An account without an id is sent with an empty string as its id.
                    apiService.updateAssetsAccount(selectedAccount!!.id ?: "", name, selectedIcon, note, amount)
                } else {
                    apiService.addAssetsAccount(name, selectedIcon, note, amount)
                }
            }
        ) {
            is Success -> {
                emit(result.data)
            }
            is Failure -> {
                emit(null)
            }
        }
    }

    private fun deleteAccountRequest(id: String) = flow<String?> {
        when (val result = ApiLauncher.launch { apiService.deleteAssetsAccount(id) }) {
            is Success -> {
                emit(result.data)
            }
            is Failure -> {
                message.postValue(result.exception.message)
                emit(null)
            }
        }
    }
}
