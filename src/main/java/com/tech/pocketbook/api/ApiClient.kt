package com.tech.pocketbook.api

import android.content.pm.PackageManager
import com.tech.pocketbook.MyApp
import com.tech.pocketbook.cache.UserCache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Name of the manifest meta-data that holds the server address.
     */
    private const val META_API_BASE_URL = "api_base_url"

    /**
     * Read once, when service is first built. Missing meta-data or a missing key throws
     * IllegalStateException instead of building Retrofit with no base URL.
     */
    private val baseUrl: String by lazy {
        val context = MyApp.mContext
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData?.getString(META_API_BASE_URL)
            ?: throw IllegalStateException("meta-data $META_API_BASE_URL is missing from the manifest")
    }

    /**
     * Built on first use. The logged-in user's token goes with every call to the API host; calls
     * to other hosts (full URLs such as the icon list) go without it.
     */
    private val service: ApiService by lazy {
        val apiHost = baseUrl.toHttpUrl().host
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // The token is read on every request, so a login or logout takes effect on the
                // next call without rebuilding the client.
                val token = UserCache.currentUser?.token
                // A null or empty token counts as none. Hosts must match exactly, so a subdomain
                // of the API host gets no header.
                if (token.isNullOrEmpty() || request.url.host != apiHost) {
                    chain.proceed(request)
                } else {
                    chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
                }
            }
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getApiService(): ApiService = service
}
