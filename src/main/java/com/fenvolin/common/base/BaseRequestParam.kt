/*
 * Carries the common request parameters, filling device, push and login fields at construction
 * time and merging them with call-specific values into a string-keyed map. The init block runs
 * setCommonParams once per instance, so timeRequest and the login fields reflect the moment the
 * object was created. addCommonParamWithMap reads the login info, push token and device id again
 * on each call.
 */
package com.fenvolin.common.base

import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.AES
import com.fenvolin.common.utils.CacheDataUtil
import com.blankj.utilcode.util.DeviceUtils
import java.io.Serializable
import java.util.LinkedHashMap

/**
 * 请求参数基类,包含请求的通用参数
 */
open class BaseRequestParam : Serializable {

    //app id
    var xiaomaAppId: String = "YOUR_APP_ID"

    //app key
    var appKey: String? = "YOUR_APP_KEY"

    //客户端实例化的时间
    var timeRequest: Long = System.currentTimeMillis()

    //应用的内部版本号
    var versionCode: String = "111"

    //应用的外部版本号
    var versionName: String = "1.1.1"

    //手机版本号
    var phoneVersion: String = CacheDataUtil.phoneVersion

    //手机型号
    var phoneModel: String = CacheDataUtil.phoneModel

    //手机品牌
    var phoneManufacturer: String = CacheDataUtil.phoneManufacturer

    //渠道id
    var channelId: Int? = null

    //渠道名称
    var channelName: String? = null

    //移动设备id
    var deviceId: String? = null


    //设备类别
    var deviceType: Int = 1


    //推送唯一标识
    var pushToken: String? = null

    //用户标识
    var userId: String? = null

    //用户登录token
    var token: String? = null

    //手机号
    var mobile: String? = null

    init {
        setCommonParams()
    }

    private fun setCommonParams() {
        // When logged in, missing login values become empty strings and the mobile field is stored
        // AES-encrypted; when logged out the three fields stay null.
        val isLogin = UserInfoManager.isLogin
        if (isLogin) {
            val loginInfo = UserInfoManager.getLoginInfo()
            userId = loginInfo?.userId ?: ""
            token = loginInfo?.token ?: ""
            mobile = loginInfo?.mobile?.let { AES.encryptToAESSafe(it) } ?: ""

        }
        pushToken = CacheDataUtil.getPushToken() ?: ""
        deviceId = DeviceUtils.getUniqueDeviceId()
    }


    /**
     * Keys keep insertion order; appKey must be non-null here, and the numeric timeRequest and
     * deviceType are sent as strings.
     */
    @Suppress("UNCHECKED_CAST")
    fun addCommonParamWithMap(map: Map<String, Any?>? = null): Map<String, Any> {
        val map2 = LinkedHashMap<String, Any?>()
        map2["xiaomaAppId"] = xiaomaAppId
        map2["appKey"] = appKey!!
        map2["timeRequest"] = timeRequest.toString()
        map2["versionName"] = versionName
        map2["versionCode"] = versionCode
        map2["phoneVersion"] = phoneVersion
        map2["phoneModel"] = phoneModel
        map2["phoneManufacturer"] = phoneManufacturer
        map2["deviceType"] = deviceType.toString()


        val isLogin = UserInfoManager.isLogin
        if (isLogin) {
            val loginInfo = UserInfoManager.getLoginInfo()
            map2["userId"] = loginInfo?.userId ?: ""
            map2["token"] = loginInfo?.token ?: ""
            // Here the mobile number is taken plain from the login info, unlike the encrypted
            // mobile field.
            map2["mobile"] = loginInfo?.mobile ?: ""
        }
        map2["pushToken"] = CacheDataUtil.getPushToken() ?: ""
        map2["deviceId"] = CacheDataUtil.deviceID
        map2["appType"] = 3
        map2["codeType"] = 1
        map2["cityCode"] = "330600"

        // Caller entries are copied last, so a key such as cityCode passed in replaces the default
        // 330600.
        if (map?.isNotEmpty() == true) {
            val it: Iterator<Map.Entry<*, *>> = map.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next() as Map.Entry<*, *>
                map2[entry.key as String] = entry.value
            }
        }
        return map2 as Map<String, Any>
    }

}
