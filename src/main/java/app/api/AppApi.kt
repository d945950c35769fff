/*
 * Declares Retrofit POST endpoints that each take a map as the JSON body and emit an RxJava
 * Observable of ApiResponse. @JvmSuppressWildcards stops Map<String, Any> from gaining a wildcard
 * in its Java signature, which Retrofit rejects as a parameter type.
 */
package app.api

import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.model.HomeConfigResponse
import com.fenvolin.common.model.UniappInfo
import com.fenvolin.common.network.ApiResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 接口
 */
@JvmSuppressWildcards
interface AppApi {
    //通用公告
    @POST("/app/common/v2/user/getMessageList")
    fun getMessageList(@Body params: Map<String, Any>): Observable<ApiResponse<List<ConfigBlock>>>

    /**
     * Same path, body and response type as getMessageList, so both methods issue the same request.
     */
    @POST("/app/common/v2/user/getMessageList")
    fun getMessageListAlt(@Body params: Map<String, Any>): Observable<ApiResponse<List<ConfigBlock>>>

    //首页配置
    @POST("/app/common/v2/home/load")
    fun getHomeConfig(@Body params: Map<String, Any>): Observable<ApiResponse<HomeConfigResponse>>

    //通用消息公告
    @POST("/app/common/v2/user/getCommonMsgList")
    fun getCommonMsgList(@Body params: Map<String, Any>): Observable<ApiResponse<List<ConfigBlock>>>

    //远程Uni
    @POST("appConfig?dataId=uni-update")
    fun getCustomConfig(@Body params: Map<String, Any>): Observable<ApiResponse<List<UniappInfo>>>
}
