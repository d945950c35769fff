package app.data.api

import com.fenvolin.code.model.BalanceRecord
import com.fenvolin.code.model.RefundAccount
import com.fenvolin.code.model.RideActivityInfo
import com.fenvolin.code.model.SelfAccountInfo
import com.fenvolin.code.model.SelfOpenCardResponse
import com.fenvolin.code.model.TakeBusRecord
import com.fenvolin.code.model.UserType
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.network.ApiResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 基于Retrofit的API接口定义
 */
@JvmSuppressWildcards
interface ApiService : ICommonApi {
    
    /**
     * 获取用户类型信息
     */
    @POST("/employee/getUserType")
    fun getUserType(@Body params: Map<String, Any>): Observable<ApiResponse<UserType>>
    
    /**
     * 获取账户信息列表
     */
    @POST("/account/getAccountInfo")
    fun getAccountInfo(@Body params: Map<String, Any>): Observable<ApiResponse<List<SelfAccountInfo>>>
    
    /**
     * 开卡
     */
    @POST("/app/v1/bus/wechat/openCard")
    fun openCard(@Body params: Map<String, Any>): Observable<ApiResponse<SelfOpenCardResponse>>
    
    /**
     * 获取退款账户
     */
    @POST("/account/getCustRefundAcct")
    fun getRefundAccounts(@Body params: Map<String, Any>): Observable<ApiResponse<List<RefundAccount>>>
    
    /**
     * 账户全部退款
     */
    @POST("/account/refundAll")
    fun refundAllAccounts(@Body params: Map<String, Any>): Observable<ApiResponse<Boolean>>
    
    /**
     * 账户全部退款
     */
    @POST("/account/refundAll")
    fun refundAll(@Body params: Map<String, Any>): Observable<ApiResponse<Boolean>>
    
    /**
     * 获取公交卡支付记录
     */
    @POST("card/orderList")
    fun getTakeBusRecords(@Body params: Map<String, Any>): Observable<ApiResponse<List<TakeBusRecord>>>
    
    /**
     * 获取充值退款记录
     */
    @POST("/account/getRechargeRefundInfos")
    fun getBalanceRecords(@Body params: Map<String, Any>): Observable<ApiResponse<List<BalanceRecord>>>
    
    /**
     * 获取公共消息列表
     */
    @POST("app/common/v2/user/getCommonMsgList")
    fun getCommonMsgList(@Body params: Map<String, Any>): Observable<ApiResponse<List<ConfigBlock>>>
    
    /**
     * 账户充值
     */
    @POST("/account/recharge")
    fun recharge(@Body params: Map<String, Any>): Observable<ApiResponse<List<Any>>>
    
    /**
     * 获取活动信息
     */
    @POST("app/v2/activity/high/activity")
    fun getHighActivity(@Body params: Map<String, Any>): Observable<ApiResponse<RideActivityInfo>>
    
    /**
     * 获取充值活动列表
     */
    @GET("app/v2/bus/activity/recharge")
    fun getRechargeActivities(): Observable<ApiResponse<List<RideActivityInfo>>>
    
    /**
     * 获取二维码
     */
    @POST("/app/v1/bus/wechat/qrCode")
    fun getQrCode(@Body params: Map<String, Any>): Observable<ApiResponse<Map<String, Any>>>
}
