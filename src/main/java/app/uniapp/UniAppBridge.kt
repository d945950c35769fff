/*
 * Exposes native features to uni-app mini programs: each @UniMethod receives a parameter map and,
 * when it answers, calls callBack with its own method name and a JSON string. Several replies
 * carry a user payload built from UserInfoManager, with fields blanked when no one is logged in;
 * payment replies carry a status map. Login, location and payment results arrive through
 * LoginHelper, LocationManager and PayManager callbacks, so a reply can come long after the method
 * returns. navigateTo and share never call callBack, and several methods return early without
 * replying when input is empty or incomplete.
 */
package app.uniapp

import android.app.Activity
import android.content.Intent
import app.pay.PayManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.DeviceUtils
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.getString
import com.fenvolin.common.extension.toJson
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.common.utils.UmengUtils
import com.fenvolin.uniapp.INativeMethods
import com.fenvolin.uniapp.UniMethod
import io.dcloud.feature.sdk.DCUniMPSDK

class UniAppBridge : INativeMethods {

    /**
     * Logs out first so LoginHelper starts from a signed-out state. A finished flow answers with
     * the logged-in payload only if a session now exists; if it finished without one, no reply is
     * sent. Cancelling answers with the signed-out payload.
     */
    @UniMethod
    fun cleanCacheToLogin(param: Map<String, Any>, callBack: (String, String) -> Unit) {
        UserInfoManager.logout()
        LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
            override fun onFinish(success: Boolean, loginInfo: LoginInfo?) {
                if (UserInfoManager.isLogin) {
                    // Keys go into a LinkedHashMap, so insertion order is kept; every user payload
                    // in this class inserts the same thirteen keys in the same order.
                    val user: MutableMap<String, Any> = LinkedHashMap()
                    user["token"] = UserInfoManager.getLoginToken()
                    user["userId"] = UserInfoManager.getLoginAccountId()
                    user["mobile"] = UserInfoManager.getLoginName()
                    user["gender"] = UserInfoManager.getUserGender()
                    user["todayScore"] = 0
                    user["client"] = "4"
                    user["appKey"] = "YOUR_APP_KEY"
                    user["clientType"] = "1"
                    user["version"] = "1.1.1"
                    user["userName"] = UserInfoManager.getNickName()
                    user["avatarUrl"] = UserInfoManager.getAvatar()
                    user["deviceId"] = DeviceUtils.getUniqueDeviceId()
                    user["real"] = UserInfoManager.getIdNum()
                    callBack("cleanCacheToLogin", toJson(user))
                }
            }

            override fun onCancel() {
                // Signed-out payload: token, userId, mobile, userName, avatarUrl and real are
                // blank strings, while gender and deviceId are still read, so the mini program
                // gets the same keys either way.
                val user: MutableMap<String, Any?> = LinkedHashMap()
                user["token"] = ""
                user["userId"] = ""
                user["mobile"] = ""
                user["gender"] = UserInfoManager.getUserGender()
                user["todayScore"] = 0
                user["client"] = "4"
                user["appKey"] = "YOUR_APP_KEY"
                user["clientType"] = "1"
                user["version"] = "1.1.1"
                user["userName"] = ""
                user["avatarUrl"] = ""
                user["deviceId"] = DeviceUtils.getUniqueDeviceId()
                user["real"] = ""
                callBack("cleanCacheToLogin", toJson(user))
            }
        })
    }

    @UniMethod
    fun getBaseParams(param: Map<String, Any>, callBack: (String, String) -> Unit) {
        callBack("getBaseParams", toJson(BaseRequestParam().addCommonParamWithMap()))
    }

    @UniMethod
    fun getBaseUrl(param: Map<String, Any>, callBack: (String, String) -> Unit) {
        val baseUrl: MutableMap<String, Any> = LinkedHashMap()
        baseUrl["baseUrl"] = "https://transit.example:28123"
        callBack("getBaseUrl", toJson(baseUrl))
    }

    @UniMethod
    fun getCurrentLocation(param: Map<String, Any>, callBack: (String, String) -> Unit) {
        // startLocation is reached through ?., so if getInstance() returns null, no location is
        // requested and no reply is sent. The lambda's receiver is the location callback, which
        // gets one success handler and one error handler.
        LocationManager.getInstance()?.startLocation { val locationCallBack = this
            locationCallBack.locationSuccess { locationInfo ->
                if (locationInfo == null) {
                    val map = mutableMapOf<String, Any>(
                        "longitude" to "0.0",
                        "latitude" to "0.0"
                    )
                    callBack.invoke("getCurrentLocation", toJson(map))
                } else {
                    val map = mutableMapOf<String, Any>(
                        "longitude" to locationInfo.longitude.toString(),
                        "latitude" to locationInfo.latitude.toString()
                    )
                    callBack.invoke("getCurrentLocation", toJson(map))
                }
            }
            locationCallBack.locationError { errorCode, errorMsg ->
                val map = mutableMapOf<String, Any>(
                    "longitude" to "0.0",
                    "latitude" to "0.0"
                )
                callBack.invoke("getCurrentLocation", toJson(map))
            }
        }
    }

    @UniMethod
    fun getRechargeInfo(param: Map<String, Any>, callBack: (String, String) -> Unit) {
        // Same payload as getUserInfo; only the callback name differs, and it never starts a
        // login.
        if (UserInfoManager.isLogin) {
            val user: MutableMap<String, Any> = LinkedHashMap()
            user["token"] = UserInfoManager.getLoginToken()
            user["userId"] = UserInfoManager.getLoginAccountId()
            user["mobile"] = UserInfoManager.getLoginName()
            user["gender"] = UserInfoManager.getUserGender()
            user["todayScore"] = 0
            user["client"] = "4"
            user["appKey"] = "YOUR_APP_KEY"
            user["clientType"] = "1"
            user["version"] = "1.1.1"
            user["userName"] = UserInfoManager.getNickName()
            user["avatarUrl"] = UserInfoManager.getAvatar()
            user["deviceId"] = DeviceUtils.getUniqueDeviceId()
            user["real"] = UserInfoManager.getIdNum()
            callBack("getRechargeInfo", toJson(user))
        } else {
            val user: MutableMap<String, Any> = LinkedHashMap()
            user["token"] = ""
            user["userId"] = ""
            user["mobile"] = ""
            user["gender"] = UserInfoManager.getUserGender()
            user["todayScore"] = 0
            user["client"] = "4"
            user["appKey"] = "YOUR_APP_KEY"
            user["clientType"] = "1"
            user["version"] = "1.1.1"
            user["userName"] = ""
            user["avatarUrl"] = ""
            user["deviceId"] = DeviceUtils.getUniqueDeviceId()
            user["real"] = ""
            callBack("getRechargeInfo", toJson(user))
        }
    }

    @UniMethod
    fun getUserInfo(param: Map<String, Any>, callBack: (String, String) -> Unit) {
        // Answers at once from the stored session: the full payload when logged in, the signed-out
        // payload otherwise.
        if (UserInfoManager.isLogin) {
            val user: MutableMap<String, Any> = LinkedHashMap()
            user["token"] = UserInfoManager.getLoginToken()
            user["userId"] = UserInfoManager.getLoginAccountId()
            user["mobile"] = UserInfoManager.getLoginName()
            user["gender"] = UserInfoManager.getUserGender()
            user["todayScore"] = 0
            user["client"] = "4"
            user["appKey"] = "YOUR_APP_KEY"
            user["clientType"] = "1"
            user["version"] = "1.1.1"
            user["userName"] = UserInfoManager.getNickName()
            user["avatarUrl"] = UserInfoManager.getAvatar()
            user["deviceId"] = DeviceUtils.getUniqueDeviceId()
            user["real"] = UserInfoManager.getIdNum()
            callBack("getUserInfo", toJson(user))
        } else {
            val user: MutableMap<String, Any> = LinkedHashMap()
            user["token"] = ""
            user["userId"] = ""
            user["mobile"] = ""
            user["gender"] = UserInfoManager.getUserGender()
            user["todayScore"] = 0
            user["client"] = "4"
            user["appKey"] = "YOUR_APP_KEY"
            user["clientType"] = "1"
            user["version"] = "1.1.1"
            user["userName"] = ""
            user["avatarUrl"] = ""
            user["deviceId"] = DeviceUtils.getUniqueDeviceId()
            user["real"] = ""
            callBack("getUserInfo", toJson(user))
        }
    }

    @UniMethod
    fun getUserInfoWithLoginAction(param: Map<String, Any>, callBack: (String, String) -> Unit) {
        // Unlike getUserInfo, a missing session starts the login flow instead of answering with
        // blanks. The reply then follows the same rules as cleanCacheToLogin, without the logout.
        if (UserInfoManager.isLogin) {
            val user: MutableMap<String, Any> = LinkedHashMap()
            user["token"] = UserInfoManager.getLoginToken()
            user["userId"] = UserInfoManager.getLoginAccountId()
            user["mobile"] = UserInfoManager.getLoginName()
            user["gender"] = UserInfoManager.getUserGender()
            user["todayScore"] = 0
            user["client"] = "4"
            user["appKey"] = "YOUR_APP_KEY"
            user["clientType"] = "1"
            user["version"] = "1.1.1"
            user["userName"] = UserInfoManager.getNickName()
            user["avatarUrl"] = UserInfoManager.getAvatar()
            user["deviceId"] = DeviceUtils.getUniqueDeviceId()
            user["real"] = UserInfoManager.getIdNum()
            callBack("getUserInfoWithLoginAction", toJson(user))
        } else {
            LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
                override fun onFinish(success: Boolean, loginInfo: LoginInfo?) {
                    // isLogin is checked again instead of trusting success; if no session exists
                    // after the flow, no reply is sent.
                    if (UserInfoManager.isLogin) {
                        val user: MutableMap<String, Any> = LinkedHashMap()
                        user["token"] = UserInfoManager.getLoginToken()
                        user["userId"] = UserInfoManager.getLoginAccountId()
                        user["mobile"] = UserInfoManager.getLoginName()
                        user["gender"] = UserInfoManager.getUserGender()
                        user["todayScore"] = 0
                        user["client"] = "4"
                        user["appKey"] = "YOUR_APP_KEY"
                        user["clientType"] = "1"
                        user["version"] = "1.1.1"
                        user["userName"] = UserInfoManager.getNickName()
                        user["avatarUrl"] = UserInfoManager.getAvatar()
                        user["deviceId"] = DeviceUtils.getUniqueDeviceId()
                        user["real"] = UserInfoManager.getIdNum()
                        callBack("getUserInfoWithLoginAction", toJson(user))
                    }
                }

                override fun onCancel() {
                    val user: MutableMap<String, Any> = LinkedHashMap()
                    user["token"] = ""
                    user["userId"] = ""
                    user["mobile"] = ""
                    user["gender"] = UserInfoManager.getUserGender()
                    user["todayScore"] = 0
                    user["client"] = "4"
                    user["appKey"] = "YOUR_APP_KEY"
                    user["clientType"] = "1"
                    user["version"] = "1.1.1"
                    user["userName"] = ""
                    user["avatarUrl"] = ""
                    user["deviceId"] = DeviceUtils.getUniqueDeviceId()
                    user["real"] = ""
                    callBack("getUserInfoWithLoginAction", toJson(user))
                }
            })
        }
    }

    @UniMethod
    fun mobClickEventSetting(param: Map<String, Any>, callBack: (String, String) -> Unit) {
        // An empty map or a missing eventName returns without any reply.
        if (param.isEmpty()) {
            return
        }
        if (param["eventName"] == null) {
            return
        }
        try {
            // A non-String eventName throws ClassCastException here, which is caught and printed;
            // an empty name is skipped without logging.
            val eventName = param["eventName"] as String
            if (eventName.isNotEmpty()) {
                UmengUtils.onEvent(eventName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached whether or not an event was logged, so any call that has an eventName gets this
        // reply.
        val baseUrl: MutableMap<String, Any> = LinkedHashMap()
        baseUrl["eventName"] = "https://transit.example:28123"
        callBack("getBaseUrl", toJson(baseUrl))
    }

    @UniMethod
    fun navigateTo(param: Map<String, Any>, callBack: ((String, String) -> Unit)?) {
        if (param.isEmpty()) {
            return
        }
        // This line is not inside a try, so a missing or non-String path throws out of this
        // method.
        val path = param["path"] as String
        // NATIVE_MAIN_TAB is tested first, so a path containing both markers takes the plain jump.
        // Only the NATIVE_BindIDCard branch passes true, and an empty path falls through to the
        // last branch.
        if (path.isNotEmpty() && path.contains(AppConfig.NATIVE_MAIN_TAB)) {
            SchemeManager.startCommonJump(path)
        } else if (path.isNotEmpty() && path.contains(AppConfig.NATIVE_BindIDCard)) {
            SchemeManager.startCommonJump(path, true)
        } else {
            SchemeManager.startCommonJump(path)
        }
    }

    @UniMethod
    fun pay(param: Map<String, Any>, callBack: (String, String) -> Unit) {
        // Every outcome answers under the name pay; missing input, bad types and PayManager's
        // failure action all map to notifyPayFailed.
        if (param.isEmpty()) {
            notifyPayFailed(callBack)
            return
        }
        try {
            val instance = BaseApp.baseApp
            var activity: Activity? = null
            if (instance != null) {
                // topActivity may be null. Only channel 1 requires an Activity and fails without
                // one, while other channels pass null through to PayManager.
                activity = instance.topActivity
            }
            // channel must arrive as an Int. Any other type, or a missing key, throws and is
            // caught below as a payment failure.
            val channel: Int = param["channel"] as Int
            var data = ""
            if (channel == 1) {
                data = param["data"] as String
                if (activity == null) {
                    notifyPayFailed(callBack)
                    return
                }
            } else if (channel == 2) {
                // Channel 2 expects a fastjson JSONObject; its backing map is re-serialized with
                // toJson so PayManager receives a JSON string. Channels other than 1 and 2 keep
                // data as an empty string.
                val jsonObject: JSONObject = param["data"] as JSONObject
                val innerMap = jsonObject.getInnerMap()
                data = toJson(innerMap)
            }
            // The channel is passed as text, so 2 becomes "2". The builder registers one handler
            // per outcome, and each handler sends the matching status reply.
            PayManager.getInstance().pay(channel.toString() + "", data, activity) {
                setSuccessAction {
                    notifyPaySucceeded(callBack)
                }
                setCancelAction {
                    notifyPayCancelled(callBack)
                }
                setFailureAction {
                    notifyPayFailed(callBack)
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown anywhere in this block, including from the pay call itself, are
            // reported as a failed payment.
            e.printStackTrace()
            notifyPayFailed(callBack)
        }
    }

    /**
     * Cancellation and failure both send status "0", and only msg tells them apart; success sends
     * "1".
     */
    private fun notifyPayCancelled(callBack: (String, String) -> Unit) {
        val user: MutableMap<String, Any> = LinkedHashMap()
        user["msg"] = "支付取消"
        user["status"] = "0"
        callBack("pay", toJson(user))
    }

    private fun notifyPayFailed(callBack: (String, String) -> Unit) {
        val user: MutableMap<String, Any> = LinkedHashMap()
        user["msg"] = "支付失败"
        user["status"] = "0"
        callBack("pay", toJson(user))
    }

    private fun notifyPaySucceeded(callBack: (String, String) -> Unit) {
        val user: MutableMap<String, Any> = LinkedHashMap()
        user["msg"] = "支付成功"
        user["status"] = "1"
        callBack("pay", toJson(user))
    }

    @UniMethod
    fun share(param: Map<String, Any>?, callBack: (String, String) -> Unit) {
        // A null map or a missing uniAppId returns silently; like navigateTo, this method never
        // calls callBack.
        if (param == null) return
        if (param["uniAppId"] == null) {
            return
        }
        val intent = Intent()
        val params = mutableMapOf<String, Any>()
        // functionName is written before the caller's entries are copied, so a functionName key in
        // param overrides "share"; uniAppId is copied along with the rest.
        params["functionName"] = "share"
        if (!param.isEmpty()) {
            for ((key, value) in param) {
                params[key] = value
            }
        }
        // The intent names its target activity by a class-name string, so no compile-time
        // reference to that class is needed. The merged map travels as JSON in the data extra.
        intent.setClassName(
            BaseApp.appContext,
            "com.fenvolin.common.activity.TranslucentActivity"
        )
        intent.putExtra("data", toJson(params))
        // The uni-app id for the task is read from param through getString.
        DCUniMPSDK.getInstance()
            .startActivityForUniMPTask(getString(param, "uniAppId", "__UNI__YOUR_APP_ID"), intent)
    }
}
