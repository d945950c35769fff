/*
 * Declares the Retrofit POST endpoints for login tokens, employee checks, account binding, SMS
 * codes, avatar upload, real-name saving, logout, account removal and profile updates. Each call
 * returns an RxJava Observable of ApiResponse wrapping the typed payload. Most endpoints take a
 * free-form Map body that the Retrofit converter serializes. The class-level @JvmSuppressWildcards
 * keeps Kotlin from emitting wildcard types for Map<String, Any>, which Retrofit would otherwise
 * reject.
 */
package app.auth

import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.model.ThirdUserListEntity
import com.fenvolin.common.network.ApiResponse
import com.fenvolin.usercenter.model.ThirdTokenInfo

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

@JvmSuppressWildcards
interface AuthApi : ICommonApi {

    @POST("/auth/thirdToken")
    fun thirdToken(@Body body: Map<String, Any>): Observable<ApiResponse<ThirdTokenInfo>>

    @POST("/employee/isEmployee")
    fun isEmployee(@Body body: Map<String, Any>): Observable<ApiResponse<Int>>

    /**
     * Unlike the paths with a leading slash, this path is relative, so Retrofit resolves it under
     * the base URL's path instead of from the host root.
     */
    @POST("app/v2/user/queryBindList")
    fun queryBindList(@Body body: Map<String, Any>): Observable<ApiResponse<List<ThirdUserListEntity>>>

    /**
     * The path is also relative, so it resolves under the base URL's path.
     */
    @POST("app/v2/qrcode/user/thridAuth")
    fun thirdAuth(@Body body: Map<String, Any>): Observable<ApiResponse<LoginInfo>>

    @POST("/auth/authDeposit")
    fun authDeposit(@Body body: Map<String, Any>): Observable<ApiResponse<LoginInfo>>

    @POST("/auth/smscode")
    fun sendSmsCode(@Body body: Map<String, Any>): Observable<ApiResponse<String>>

    /**
     * Each field arrives as an already-built MultipartBody.Part, so the caller chooses the form
     * names and the file's content type.
     */
    @Multipart
    @POST("/user/uploadAvatar")
    fun uploadAvatar(
        @Part token: MultipartBody.Part,
        @Part userId: MultipartBody.Part,
        @Part mobile: MultipartBody.Part,
        @Part appType: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Observable<ApiResponse<String>>

    @POST("/realName/save")
    fun saveRealName(@Body body: Map<String, Any>): Observable<ApiResponse<Boolean>>

    @POST("/auth/logout")
    fun logout(@Body body: Map<String, Any>): Observable<ApiResponse<Boolean>>

    @POST("/user/unRegister")
    fun unRegister(@Body body: Map<String, Any>): Observable<ApiResponse<Boolean>>

    @POST("/user/update")
    fun updateUser(@Body body: Map<String, Any>): Observable<ApiResponse<Boolean>>

}
