/*
 * Declares Retrofit POST endpoints for bus data: nearby stations, real-time data for favourite
 * lines, search, line and station detail, planned times, per-stop real-time data and a lookup by
 * vehicle number. Each call sends its argument as the request body and returns an RxJava
 * Observable of ApiResponse, so nothing is sent until a caller subscribes.
 */
package app.soltaria.api

import com.fenvolin.soltaria.model.FavoriteLinesRealTimeData
import com.fenvolin.soltaria.model.FavoriteLinesRealTimeDataRequest
import com.fenvolin.soltaria.model.LineDetailResponse
import com.fenvolin.soltaria.model.NearByStation
import com.fenvolin.soltaria.model.NewBusRealDataRes
import com.fenvolin.soltaria.model.PlanTime
import com.fenvolin.soltaria.model.SearchCarData
import com.fenvolin.soltaria.model.SearchResponse
import com.fenvolin.soltaria.model.StationDetail
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.network.ApiResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface BusDataApi : ICommonApi {

    @POST("/central/busData/nearByMix")
    fun getNearByStations(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<List<NearByStation>>>

    @POST("/central/busData/new/favorites")
    fun getFavoriteLinesRealTime(@Body favoriteLinesRequest: FavoriteLinesRealTimeDataRequest): Observable<ApiResponse<List<FavoriteLinesRealTimeData>>>

    @POST("/central/busData/searchMix")
    fun searchBusData(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<SearchResponse>>

    @POST("/central/busData/line")
    fun getLineDetail(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<LineDetailResponse>>

    @POST("/central/busData/stationMix")
    fun getStationDetail(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<StationDetail>>

    /**
     * Paths that start with a slash are resolved by Retrofit from the host root. This one has no
     * slash, so it is resolved relative to the base URL's path.
     */
    @POST("central/busData/planTime")
    fun getPlanTime(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<List<PlanTime>>>

    @POST("central/busData/detailStopNoData")
    fun getStopRealTimeData(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<NewBusRealDataRes>>

    @POST("app/v2/bus/new/customDetailByCarNo")
    fun getCustomDetailByCarNo(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<SearchCarData>>

}
