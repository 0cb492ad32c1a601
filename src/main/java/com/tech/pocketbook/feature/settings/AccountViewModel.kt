/*
 * Runs account calls on the view model's scope through ApiLauncher. Login stores the returned user
 * in UserCache, then fetches user info, which is cached only when the wrapped result has no error.
 * Login reports success or failure through its callback and posts the failure message to message.
 * Deletion hands its wrapped result straight to the caller.
 */
package com.tech.pocketbook.feature.settings

import androidx.lifecycle.viewModelScope

import com.tech.pocketbook.api.ApiLauncher
import com.tech.pocketbook.base.BaseViewModel
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.model.CallBackData

import io.solvario.basic.core.ktx.launchUI
import io.solvario.network.Failure
import io.solvario.network.Success

import kotlinx.coroutines.launch

class AccountViewModel : BaseViewModel() {

    fun login(code: String, callback: (Boolean) -> Unit) = launchUI(viewModelScope) {
        val results = ApiLauncher.launch {
            apiService.login(authorization_code = code)
        }
        if (results is Success) {
            val data = results.data
            UserCache.currentUser = data
            // getUserInfo starts its own coroutine and returns at once, so callback(true) may fire
            // before the user info is cached.
            getUserInfo()
            callback(true)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            callback(false)
        }
    }

    // 注销账号
    fun deleteAccount(callback: (CallBackData<String>) -> Unit) = launchUI(viewModelScope) {
        val results = ApiLauncher.launch {
            apiService.deleteAccount()
        }
        callback(CallBackData(results))
    }

    fun getUserInfo() {
        viewModelScope.launch {
            val results = ApiLauncher.launch {
                apiService.getUserInfo()
            }
            val result = CallBackData(results)
            if (result.error == null) {
                UserCache.currentUserInfo = result.data
            }
        }
    }

}
