/*
 * Serializable user record whose three string fields start empty rather than null.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class NewUserInfo : Serializable {
    var loginName: String? = ""//用户登陆名
    var nickName: String? = ""
    var createTime: String? = ""
}
