/*
 * OkHttp interceptor that merges a set of common parameters into outgoing requests. Fixed app and
 * device values are gathered once at construction. Before each request updateLoginParams adds or
 * removes userId, token and mobile to match the login state, and intercept then reads a copy taken
 * under the lock. GET requests get the parameters as query parameters, form bodies get them as
 * extra fields, and other non-multipart bodies are parsed as JSON, merged and re-serialized.
 */
package com.fenvolin.common.network

import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.extension.json2map
import com.fenvolin.common.extension.toJson
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.CacheDataUtil
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class ParameterInterceptor : Interceptor {

    /**
     * Shared by all requests through this interceptor; each write and the copy in intercept lock
     * on the same Unit object.
     */
    private var commonParamsMap: ArrayMap<String, String>

    init {
        // Runs at construction, so BaseApp.appContext must already be set.
        val pm = BaseApp.appContext.packageManager
        val pi = pm.getPackageInfo(BaseApp.appContext.packageName, 0)
        commonParamsMap = arrayMapOf(
            "xiaomaAppId" to "YOUR_APP_KEY",
            "appKey" to "YOUR_APP_KEY",
            "versionName" to pi.versionName,
            "versionCode" to pi.versionCode.toString(),
            "phoneVersion" to CacheDataUtil.getPhoneVersion(),
            "phoneModel" to CacheDataUtil.getPhoneModel(),
            "phoneManufacturer" to CacheDataUtil.getPhoneManufacturer(),
            "deviceType" to "1"
        )
    }

    private fun updateLoginParams() {
        // The token key marks the login parameters: they are added when logged in and absent,
        // removed when logged out and present, and otherwise left as first added.
        if (UserInfoManager.isLogin() && !commonParamsMap.containsKey("token")) {
            // 当前已经登录，但公共参数里没有登录信息没有时，把登录信息作为公共参数添加到其中
            val loginInfo = UserInfoManager.getLoginInfo()
            synchronized(Unit) {
                // Missing login fields become empty strings, so all three keys are added together.
                commonParamsMap.putAll(
                    mapOf(
                        "userId" to (loginInfo?.userId ?: ""),
                        "token" to (loginInfo?.token ?: ""),
                        "mobile" to (loginInfo?.mobile ?: "")
                    )
                )
            }
        } else if (!UserInfoManager.isLogin() && commonParamsMap.containsKey("token")) {
            // 当前没有登录，但公共参数里有登录信息时，把登录信息从公共参数里删除掉
            synchronized(Unit) { commonParamsMap.removeAll(arrayListOf("userId", "token", "mobile")) }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        updateLoginParams()
        // 公共参数在锁内复制一份再读，其他请求线程同时增删登录信息时不会读到改了一半的map
        val commonParams = synchronized(Unit) { ArrayMap<String, String>(commonParamsMap) }
        val originalRequest = chain.request()
        //获取请求的request的builder
        val requestBuilder = originalRequest.newBuilder()

        //对于GET请求，向url添加公共参数，阿里云oss的请求除外
        if (originalRequest.method == "GET") {
            // Requests to hosts containing the excluded storage domain go out unchanged.
            if (!originalRequest.url.host.contains("aliyuncs.com")) {
                val httpBuilder = originalRequest.url.newBuilder()
                // addQueryParameter appends, so a key already in the URL appears twice, e.g.
                // ?token=a&token=b.
                for (entry in commonParams.entries) {
                    val key = entry.key
                    httpBuilder.addQueryParameter(key, entry.value)
                }
                requestBuilder.url(httpBuilder.build())
            }
        } else {
            val originalRequestBody = originalRequest.body
            if (originalRequestBody is FormBody) {
                //如果本身就是表单的请求。。。
                val formBuilder = FormBody.Builder()
                //把之前添加到body里的参数取出来
                for (i in 0 until originalRequestBody.size) {
                    // Existing fields are copied in encoded form so they are not encoded again,
                    // while common values go through add, which encodes them.
                    formBuilder.addEncoded(
                        originalRequestBody.encodedName(i),
                        originalRequestBody.encodedValue(i)
                    )
                }
                //把公共参数放到body里
                for (entry in commonParams.entries) {
                    val key = entry.key
                    val value = entry.value
                    formBuilder.add(key, value)
                }
                requestBuilder.post(formBuilder.build())
            } else if (originalRequestBody != null && originalRequestBody !is MultipartBody) {
                // 其余请求体按JSON处理，把公共参数合并进去
                val buffer = Buffer()
                // Any body that is neither form nor multipart is read whole into memory and
                // treated as JSON; multipart and null bodies are sent as they are.
                originalRequestBody.writeTo(buffer)
                val result = buffer.readUtf8()
                // An empty body starts from an empty map; if json2map returns null, paramsMap
                // stays null and the original body is kept.
                val paramsMap =
                    if (result.isNotEmpty()) result.json2map()?.toMutableMap() else mutableMapOf()
                for (entry in commonParams.entries) {
                    // Common values overwrite body keys of the same name.
                    paramsMap?.put(entry.key, entry.value)
                }
                // A Map<String, Any> type lets toJson serialize the mixed values of the merged
                // map.
                val requestBody1: ParameterizedType =
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        Any::class.java
                    )
                val json = paramsMap?.toJson(requestBody1)
                val body =
                    if (json != null) json.toRequestBody("application/json".toMediaTypeOrNull()) else null
                // Only when serialization gave JSON is the body replaced, via post() with a JSON
                // Content-Type header.
                if (body != null) {
                    requestBuilder.url(originalRequest.url)
                        .addHeader("Content-Type", "application/json").post(body)
                }
            }
        }
        try {
            return chain.proceed(requestBuilder.build())
        } catch (e: Exception) {
            throw e
        }
    }

}
