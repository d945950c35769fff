/*
 * Retrofit interface for the shared endpoints: the update check, push token binding and unbinding,
 * self card opening, configuration lists and file download. Each call returns an RxJava
 * Observable. The POST calls send their params map as the request body, and all of them except
 * downloadFile wrap their result in the ApiResponse envelope.
 */
package com.fenvolin.common.api

import com.fenvolin.common.model.CheckVersionResponse
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.model.SelfOpenCardResponse
import com.fenvolin.common.model.UniappInfo
import com.fenvolin.common.network.ApiResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Endpoints every module shares; the module APIs extend it.
 */
interface ICommonApi {
    //版本检查
    @POST("/app/common/v2/version/check")
    fun checkUpdateVersion(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<ApiResponse<CheckVersionResponse>>

    //推送token绑定
    @POST("/app/common/v2/push/bindToken")
    fun bindUserToken(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<ApiResponse<Boolean>>

    /**
     * Reverses bindUserToken, taking its parameters in the same map form.
     */
    @POST("/app/common/v2/push/unbindToken")
    fun unbindUserToken(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<ApiResponse<Boolean>>

    //自助开卡
    @POST("/app/v1/bus/selfOpenCard")
    fun selfOpenCard(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<ApiResponse<SelfOpenCardResponse>>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>

    //远程Uni
    @POST("appConfig?dataId=uni-update")
    fun getCustomConfig(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<ApiResponse<List<UniappInfo>>>

    //按模块编码取配置
    @POST("/app/common/v2/config/getListByModel")
    fun getListByModel(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<ApiResponse<List<ConfigBlock>>>
}
