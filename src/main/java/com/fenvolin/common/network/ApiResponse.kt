/*
 * Moshi model of the backend's response envelope: a success flag, an optional msg with code and
 * message, and a generic data payload, read and written through the generated adapters.
 */
package com.fenvolin.common.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiResponse<T> {
    @Json(name = "msg")
    var msg: Msg? = null
    @Json(name = "success")
    var success: Boolean = false
    @Json(name = "data")
    var data: T? = null

    @JsonClass(generateAdapter = true)
    class Msg {
        @Json(name = "code")
        var code: String? = null
        @Json(name = "message")
        var message: String? = null
    }

    override fun toString(): String {
        return "ApiGatewayResponse(msg=$msg, success=$success, data=$data)"
    }

}
