package com.fenvolin.common.base

/**
 * Every field is nullable and unset, so callers fill in only what a request needs.
 */
open class BaseRequest {

    //app id
    var xiaomaAppId: String? = null

    //app key
    var appKey: String? = null

    //客户端实例化的时间
    var timeRequest: Long? = null

    //应用的内部版本号
    var versionCode: String? = null

    //应用的外部版本号
    var versionName: String? = null

    //手机版本号
    var phoneVersion: String? = null

    //手机型号
    var phoneModel: String? = null

    //手机品牌
    var phoneManufacturer: String? = null

    //渠道id
    var channelId: Int? = null

    //渠道名称
    var channelName: String? = null

    //移动设备id
    var deviceId: String? = null

    //设备类别
    var deviceType: Int? = null

    //app类型
    var appType: Int? = null

    //码类型
    var codeType: Int? = null

    //推送唯一标识
    var pushToken: String? = null

    //用户标识
    var userId: String? = null

    //cityCode
    var cityCode: String? = null

    //手机号
    var mobile: String? = null

    //用户登录token
    var token: String? = null

}
