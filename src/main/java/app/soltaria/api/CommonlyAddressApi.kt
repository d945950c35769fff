/*
 * Declares Retrofit POST endpoints for the user's frequently used addresses (list, pin to top,
 * save, update, delete), plus an id exchange and a line detail lookup. Address writes send a
 * CommonlyAddress object as the body and type the payload as Any, so callers get no typed result
 * beyond the ApiResponse wrapper.
 */
package app.soltaria.api

import com.fenvolin.soltaria.model.BusLineIdRes
import com.fenvolin.soltaria.model.CommonlyAddress
import com.fenvolin.soltaria.model.LineDetailResponse
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.network.ApiResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * None of these paths has a leading slash, so Retrofit appends each one to the base URL's path.
 */
interface CommonlyAddressApi : ICommonApi {

    /**
     * 查询常用地址
     */
    @POST("app/v2/bus/oftenUseLocation/list")
    fun listCommonlyAddresses(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<List<CommonlyAddress>>>

    /**
     * 置顶常用地址 app/v2/bus/oftenUseLocation/setTop
     */
    @POST("app/v2/bus/oftenUseLocation/setTop")
    fun setTopCommonlyAddress(@Body params: CommonlyAddress?): Observable<ApiResponse<Any>>

    /**
     * 新增常用地址 app/v2/bus/oftenUseLocation/save
     */
    @POST("app/v2/bus/oftenUseLocation/save")
    fun saveCommonlyAddress(@Body params: CommonlyAddress): Observable<ApiResponse<Any>>

    /**
     * 编辑常用地址 app/v2/bus/oftenUseLocation/update
     */
    @POST("app/v2/bus/oftenUseLocation/update")
    fun updateCommonlyAddress(@Body params: CommonlyAddress): Observable<ApiResponse<Any>>

    /**
     * 删除常用地址 app/v2/bus/oftenUseLocation/delete
     */
    @POST("app/v2/bus/oftenUseLocation/delete")
    fun deleteCommonlyAddress(@Body params: CommonlyAddress): Observable<ApiResponse<Any>>

    @POST("app/v2/bus/new/exchangeId")
    fun getExchangeId(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<BusLineIdRes>>

    /**
     * This has the same name and response type as BusDataApi.getLineDetail but posts to a
     * different path, so the two methods are not interchangeable.
     */
    @POST("app/v2/bus/new/line")
    fun getLineDetail(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<LineDetailResponse>>

}
