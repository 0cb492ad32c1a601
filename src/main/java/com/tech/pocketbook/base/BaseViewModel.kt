/*
 * Base ViewModel exposing a message LiveData and an ApiService that is obtained from ApiClient
 * only on first access.
 */
package com.tech.pocketbook.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tech.pocketbook.api.ApiClient
import com.tech.pocketbook.api.ApiService

open class BaseViewModel : ViewModel() {
    open val message = MutableLiveData<String>()


    val apiService: ApiService by lazy {
        ApiClient.getApiService()
    }


}
