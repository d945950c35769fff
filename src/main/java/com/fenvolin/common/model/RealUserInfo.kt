/*
 * Holds one person's identity-card and login details as seventeen nullable String fields that all
 * start as null. With generateAdapter = true, Moshi serializes it through RealUserInfoJsonAdapter,
 * which creates it with the no-argument constructor and then assigns each field.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RealUserInfo {
    var address: String? = null
    var appId: String? = null
    var cardPositive: String? = null
    var cardReverseSide: String? = null
    var cardState: String? = null
    var dateOfBirth: String? = null
    var fullName: String? = null
    var gender: String? = null
    var headSculpture: String? = null //头像信息
    var identityNumber: String? = null //身份证号
    var loginAccountId: String? = null //账户id
    var loginName: String? = null  //登录名
    var loginToken: String? = null  //token
    var nation: String? = null  //民族
    var signOrganization: String? = null  //开证机关
    var validityEnd: String? = null   //身份证有效期结束时间
    var validityStar: String? = null   //身份证有效期开始时间
}
