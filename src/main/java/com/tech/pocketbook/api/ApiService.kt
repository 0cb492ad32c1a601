/*
 * Declares the Retrofit endpoints for login, the user account, asset accounts, ledger entries and
 * savings plans with their punches, ranks and likes. Every method is a suspend call returning
 * BaseResp<T>, which callers pass to ApiLauncher.launch so that only a true success flag yields
 * data. POST and PUT bodies are form-encoded, and placeholders such as {id} are filled from the
 * matching @Path arguments.
 */
package com.tech.pocketbook.api

import com.tech.pocketbook.model.AssetsAccount
import com.tech.pocketbook.model.AssetsIcon
import com.tech.pocketbook.model.LedgerData
import com.tech.pocketbook.model.LedgerIconResponse
import com.tech.pocketbook.model.LedgerStat
import com.tech.pocketbook.model.MyLikeData
import com.tech.pocketbook.model.PlanPunchData
import com.tech.pocketbook.model.PlanStatData
import com.tech.pocketbook.model.RankData
import com.tech.pocketbook.model.SavePlanData
import com.tech.pocketbook.model.UserInfo
import com.tech.pocketbook.model.UserLoginInfo
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths have no leading slash, so they resolve against the base URL Retrofit was built with. The
 * defaults on login's provider and scope let callers pass only the authorization code.
 */
interface ApiService {

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("auth/{provider}")
    suspend fun login(
        @Path("provider") provider: String = "weixin_app",
        @Field("authorization_code") authorization_code: String,
        @Field("scope") scope: String = "snsapi_userinfo"
    ): BaseResp<UserLoginInfo>

    /**
     * 用户信息
     */
    @GET("user")
    suspend fun getUserInfo(): BaseResp<UserInfo>

    /**
     * 注销账户
     */
    @DELETE("user")
    suspend fun deleteAccount(): BaseResp<String>

    /**
     * 总资产
     */
    @GET("assets_icons")
    suspend fun getAssetsIcon(): BaseResp<List<AssetsIcon>>

    @FormUrlEncoded
    @POST("assets/")
    suspend fun addAssetsAccount(
        @Field("name") name: String,
        @Field("icon_url") icon_url: String,
        @Field("note") note: String,
        @Field("amount") amount: String
    ): BaseResp<AssetsAccount>

    @GET("assets/")
    suspend fun getAssetsAccount(): BaseResp<List<AssetsAccount>>

    /**
     * All four fields are sent in every update, so callers pass the current values of fields they
     * leave unchanged.
     */
    @FormUrlEncoded
    @PUT("assets/{id}")
    suspend fun updateAssetsAccount(
        @Path("id") id: String,
        @Field("name") name: String,
        @Field("icon_url") icon_url: String,
        @Field("note") note: String,
        @Field("amount") amount: String
    ): BaseResp<AssetsAccount>

    /**
     * Asset ids are Strings here, while ledger ids below are Ints. Retrofit turns either into the
     * path segment.
     */
    @DELETE("assets/{id}")
    suspend fun deleteAssetsAccount(@Path("id") id: String): BaseResp<String>

    /**
     * 账单
     */
    @GET("ledger")
    suspend fun getLedgers(
        @Query("page") page: Int
    ): BaseResp<List<LedgerData>>

    /**
     * Overload of the paged query: the two date strings go out as the from_date and finish_date
     * query parameters instead of page.
     */
    @GET("ledger")
    suspend fun getLedgers(
        @Query("from_date") from_date: String,
        @Query("finish_date") finish_date: String
    ): BaseResp<List<LedgerData>>

    /**
     * assets_id ties the entry to an asset account. Kind, date and amount are plain strings, so
     * the caller sets their format.
     */
    @FormUrlEncoded
    @POST("ledger")
    suspend fun addLedger(
        @Field("kind") kind: String,
        @Field("assets_id") assets_id: String,
        @Field("name") name: String,
        @Field("icon_url") icon_url: String,
        @Field("date") date: String,
        @Field("amount") amount: String,
        @Field("note") note: String
    ): BaseResp<LedgerData>

    @GET("ledger/stat")
    suspend fun getLedgerStat(): BaseResp<LedgerStat>

    @DELETE("ledger/{id}")
    suspend fun deleteLedger(@Path("id") id: Int): BaseResp<String>

    @FormUrlEncoded
    @PUT("ledger/{id}")
    suspend fun updateLedger(
        @Path("id") id: Int,
        @Field("kind") kind: String,
        @Field("assets_id") assets_id: String,
        @Field("name") name: String,
        @Field("icon_url") icon_url: String,
        @Field("date") date: String,
        @Field("amount") amount: String,
        @Field("note") note: String
    ): BaseResp<LedgerData>

    @GET
    suspend fun getLedgerIcons(
        @Url url: String
    ): BaseResp<LedgerIconResponse>

    /**
     * 计划
     */
    @GET("plan_icons")
    suspend fun getPlanIcons(): BaseResp<List<AssetsIcon>>

    @GET("plans")
    suspend fun getPlans(): BaseResp<List<SavePlanData>>

    /**
     * The Kotlin names differ from the wire names: startDate goes as begin_at, endDate as end_at
     * and amount as total_amount. The Boolean is_rank is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("plans/")
    suspend fun addSavePlan(
        @Field("title") title: String,
        @Field("icon_url") iconUrl: String,
        @Field("begin_at") startDate: String,
        @Field("end_at") endDate: String,
        @Field("total_amount") amount: String,
        @Field("is_rank") is_rank: Boolean
    ): BaseResp<SavePlanData>

    @DELETE("plans/{id}")
    suspend fun deletePlan(@Path("id") id: String): BaseResp<SavePlanData>

    /**
     * Only title, icon and rank flag are sent, so dates and total amount are not part of an
     * update.
     */
    @FormUrlEncoded
    @PUT("plans/{id}")
    suspend fun updatePlan(
        @Path("id") id: String,
        @Field("title") title: String,
        @Field("icon_url") iconUrl: String,
        @Field("is_rank") is_rank: Boolean
    ): BaseResp<SavePlanData>

    @GET("plans/{id}")
    suspend fun planDetails(@Path("id") id: String): BaseResp<SavePlanData>

    /**
     * punch and repairPunch both post a date for plan id and differ only in their path.
     */
    @FormUrlEncoded
    @POST("plans/{id}/punch")
    suspend fun punch(
        @Path("id") id: String,
        @Field("date") date: String
    ): BaseResp<SavePlanData>

    @FormUrlEncoded
    @POST("plans/{id}/repair/punch")
    suspend fun repairPunch(
        @Path("id") id: String,
        @Field("date") date: String
    ): BaseResp<SavePlanData>

    @GET("plans/{id}/punch")
    suspend fun punchList(@Path("id") id: String): BaseResp<List<PlanPunchData>>

    @DELETE("plans/{id}/punch/{pid}")
    suspend fun unPunch(@Path("id") id: String, @Path("pid") pId: String): BaseResp<String>

    @GET("rank/plans/{kind}")
    suspend fun getPlanRanks(@Path("kind") kind: Int): BaseResp<List<RankData>>

    @GET("plans/my/liker")
    suspend fun myLike(): BaseResp<MyLikeData>

    /**
     * Sends the liker flag for the item given by kind and id. The reply data is an Int.
     */
    @FormUrlEncoded
    @POST("plans/liker")
    suspend fun plansLiker(
        @Field("kind") kind: Int,
        @Field("id") id: Int,
        @Field("liker") liker: Boolean
    ): BaseResp<Int>

    @GET("plans/stat")
    suspend fun plansStat(): BaseResp<PlanStatData>
}
