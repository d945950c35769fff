/*
 * Reads the JSON body of each response passing through this interceptor and calls
 * UserInfoManager.logout() when its msg.code equals one of three status codes. Responses from
 * hosts containing "aliyuncs.com" pass through unread; the rest are read once into a string,
 * checked, then rebuilt with the same media type so later code can still read the body.
 */
package com.fenvolin.common.network

import com.fenvolin.common.manager.UserInfoManager
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class TokenInterceptor : Interceptor {
    private val ERROR_CODE_TOKEN_INVALID = 60001
    private val ERROR_CODE_OTHER_CLIENT = 60003
    private val ERROR_CODE_LOGIN_OUT = 401
    private val lock = Any()
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var originResponse: Response
        try {
            originResponse = chain.proceed(request)
        } catch (e: Exception) {
            throw e
        }
        if (request.url.host.contains("aliyuncs.com")) {
            return originResponse
        }
        // 返回数据内消息转json，检查登录状态码
        val responseBody = originResponse.body
        if (null != responseBody) {
            val mediaType = responseBody.contentType()
            // string() consumes the body, so a body that is not a JSON object, or that lacks
            // "msg", throws JSONException, which is only printed before the response is rebuilt.
            val content = responseBody.string()
            try {
                val jsonObject = JSONObject(content)
                val msg = jsonObject.getJSONObject("msg")
                // optInt yields 0 when "code" is absent, which matches none of the three codes.
                val code = msg.optInt("code")
                if (code == ERROR_CODE_TOKEN_INVALID || code == ERROR_CODE_OTHER_CLIENT || code == ERROR_CODE_LOGIN_OUT) {
                    synchronized(lock) { UserInfoManager.logout() }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // 响应体已被读取，需重新构建
            originResponse = originResponse.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build()
        }
        return originResponse
    }


}
