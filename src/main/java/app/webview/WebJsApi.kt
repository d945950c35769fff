/*
 * Exposes native app functions to page scripts in a DWebView through methods marked
 * @JavascriptInterface: base URL and request parameters, login state and login prompts, opening a
 * nested web page, in-app navigation, closing the top activity, payment and a share dialog.
 * Methods that take a handler reply by passing it a JSON string built with toJson from a map,
 * while navigateTo and closeCurrentWeb send no reply. User data comes from UserInfoManager through
 * userInfoParams, or from guestParams when logged out, and both give the page the same key set.
 * WebViewSettings.configure registers an instance, so pages call these methods by name.
 */
package app.webview

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface

import app.pay.PayManager
import callbacks.ValueCallback2

import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.core.ActivityResultCallBack
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.toJson
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.webview.WebViewActivity

import com.blankj.utilcode.util.DeviceUtils

import org.json.JSONObject

class WebJsApi {

    @JavascriptInterface
    fun getBaseUrl(param: Map<String?, Any?>, handler: ValueCallback2<String>?){
        val map = hashMapOf<String,Any>()
        // The param map is ignored and the reply is a one-key JSON object holding a fixed gateway
        // address.
        map["baseUrl"] = "https://gateway.transit.example:28123"
        handler?.accept(map.toJson())
    }

    @JavascriptInterface
    fun getBaseParams(param:Map<String?,Any?>,handler: ValueCallback2<String>?){
        val params = BaseRequestParam()
        // The reply is whatever common fields BaseRequestParam.addCommonParamWithMap returns,
        // serialized as JSON; param is ignored.
        val map = params.addCommonParamWithMap()
        handler?.accept(map.toJson())
    }

    @JavascriptInterface
    fun getUserInfoWithLoginAction(param:Map<String?,Any?>,handler: ValueCallback2<String>?){
        // A logged-in user gets the user map at once, while a logged-out user is first sent
        // through the login flow and the reply waits until that flow ends.
        if (UserInfoManager.isLogin()){
            handler?.accept(userInfoParams().toJson())
        }else{
            LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
                override fun onFinish(success: Boolean, info: LoginInfo?) {
                    // The session is checked again instead of trusting success, so a reply is sent
                    // only if a user is logged in once the flow ends.
                    if (UserInfoManager.isLogin()) {
                        handler?.accept(userInfoParams().toJson())
                    }
                }
                override fun onCancel() {
                    // Cancelling login still answers the page, with the guest map whose identity
                    // fields are blank.
                    handler?.accept(guestParams().toJson())
                }
            })
        }
    }

    @JavascriptInterface
    fun getUserInfo(param:Map<String?,Any?>,handler: ValueCallback2<String>?){
        // Unlike getUserInfoWithLoginAction, this never prompts for login, and logged-out callers
        // get guestParams straight away.
        if (UserInfoManager.isLogin()) {
            handler?.accept(userInfoParams().toJson())
        } else {
            handler?.accept(guestParams().toJson())
        }
    }

    @JavascriptInterface
    fun cleanCacheToLogin(param:Map<String,Any>,handler: ValueCallback2<String>?){
        // The session is cleared before login starts, so even a logged-in user must sign in again;
        // the replies then follow the same rules as getUserInfoWithLoginAction.
        UserInfoManager.logout()
        LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
            override fun onFinish(success: Boolean, info: LoginInfo?) {
                if (UserInfoManager.isLogin()) {
                    handler?.accept(userInfoParams().toJson())
                }
            }

            override fun onCancel() {
                handler?.accept(guestParams().toJson())
            }
        })
    }

    //跳转新的WebView
    @JavascriptInterface
    fun XABankSDKPay(param: Map<String, Any?>, handler: ValueCallback2<String>?) {
        // An empty param map sends no reply at all.
        if (param.isEmpty()){
            //nothing
        }else{
            // With no top activity the call returns without replying; the callback form of
            // startActivityForResult used below needs a BaseActivity.
            val activity = BaseApp.baseApp?.topActivity ?: return
            val url: String? = param["url"] as String?
            if (activity is BaseActivity && !TextUtils.isEmpty(url)) {
                // The target URL travels to WebViewActivity in the web_view_url extra.
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("web_view_url", url)
                activity.startActivityForResult(intent, object : ActivityResultCallBack {
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        // status starts blank, so any result other than RESULT_OK, or an OK result
                        // without a URL extra, reaches the page as an empty status, while an OK
                        // result carrying URL sends that string.
                        var status = ""
                        if (resultCode == Activity.RESULT_OK) {
                            val url = data!!.getStringExtra("URL")
                            url?.let { status =  url }
                        }
                        handler?.accept(mapOf("status" to status).toJson())
                    }
                })
            }
        }
    }

    @JavascriptInterface
    fun navigateTo(msg: Any?) {
        // The single argument is used only when it is an org.json JSONObject, and anything else is
        // dropped without a reply.
        if (msg == null || msg !is JSONObject) {
            return
        }

        var path = ""
        // A missing key makes get throw and a non-string value fails the cast, and both are caught
        // here, leaving path blank so the next check returns.
        try {
            path = msg.get("path") as String
        }catch (e:Exception){
            e.printStackTrace()
        }

        if (TextUtils.isEmpty(path)) {
            return
        }
        SchemeManager.startCommonJump(path)
    }

    @JavascriptInterface
    fun closeCurrentWeb(msg: Any?) {
        // Finishes whatever activity BaseApp reports as on top, and does nothing when there is
        // none.
        BaseApp.baseApp?.topActivity?.finish()
    }

    @JavascriptInterface
    fun pay(param: Map<String?, Any?>, handler: ValueCallback2<String>?) {
        // An empty map replies with the failure message and status 0 without calling PayManager.
        if (param.isEmpty()) {
            replyPayFailed(handler)
        } else {
            try {
                val activity: Activity? = BaseApp.baseApp?.topActivity
                // channel must arrive as an Int: channel 1 needs a String in data and a top
                // activity, channel 2 needs a fastjson object whose inner map is re-serialized
                // (data {a:1} becomes the string {"a":1}), and any other channel passes an empty
                // string.
                val channel = param["channel"] as Int
                var paramStr = ""
                if (channel == 1) {
                    paramStr = param["data"] as String
                    if (activity == null) {
                        replyPayFailed(handler)
                        return
                    }
                } else if (channel == 2) {
                    val obj = param["data"] as com.alibaba.fastjson.JSONObject
                    paramStr = obj.innerMap.toJson()
                }

                // The channel goes to PayManager as its decimal string, so 2 becomes "2", and the
                // block routes the success, failure and cancel outcomes to the three reply
                // helpers.
                PayManager.getInstance().pay(channel.toString(), paramStr, activity) {
                    setSuccessAction { replyPaySuccess(handler) }

                    setFailureAction { replyPayFailed(handler) }

                    setCancelAction { replyPayCancel(handler) }

                }
            } catch (e: Exception) {
                // A failed cast, such as a channel that is not an Int or data of the wrong type,
                // is caught here and its stack trace printed.
                e.printStackTrace()
            }
        }
    }

    //前端调起分享
    @JavascriptInterface
    fun share(param:Map<String?, Any?>, handler: ValueCallback2<String>?)
    {
        // An empty map shows no dialog and sends no reply.
        if (param.isEmpty()) {
            //nothing
        } else {

            // Each absent field gets a default, shareType "0" and blank text, and a present field
            // must be a String or its cast throws.
            val shareType: String = if(param["shareType"]!= null) {
                param["shareType"] as String
            } else {
                "0"
            }
            val title: String = if (param["title"] != null) {
                param["title"] as String
            }else {
                ""
            }
            val description :String = if (param["description"] != null) {
                param["description"] as String
            } else {
                ""
            }
            val shareUrl: String = if (param["shareUrl"] != null) {
                param["shareUrl"] as String
            } else {
                ""
            }

            val imageData: ByteArray = if (param["imageData"] != null) {
                // imageData arrives as a Base64 string and is decoded with Base64.DEFAULT into the
                // raw bytes the dialog takes.
                Base64.decode(param["imageData"] as String, Base64.DEFAULT)
            } else {
                Base64.decode("", Base64.DEFAULT)
            }

            // shareType is parsed with toInt, so a non-numeric value throws here; "1" adds appId
            // and pages through the seven-argument createShareDialog, while "0" or any other
            // number uses the five-argument form.
            if(shareType.toInt() == 1) {
                val appId: String  = if (param["appId"] != null ) {
                    param["appId"] as String
                }else {
                    ""
                }

                val pages: String = if (param["pages"] != null) {
                    param["pages"] as String
                } else {
                    ""
                }
                DialogFactory.createShareDialog(shareType.toInt(), title, description, shareUrl, imageData, appId, pages).show()
            } else {
                DialogFactory.createShareDialog(shareType.toInt(), title, description, shareUrl, imageData).show()
            }
        }
    }

    private fun userInfoParams(): Map<String, Any?> {
        // Combines the session fields from UserInfoManager with fixed client fields and the device
        // id, using the same keys as guestParams so a page can read either reply the same way.
        val map = mapOf<String, Any?>(
            "token" to UserInfoManager.getLoginToken(),
            "userId" to UserInfoManager.getLoginAccountId(),
            "mobile" to UserInfoManager.getLoginName(),
            "gender" to UserInfoManager.getUserGender(),
            "todayScore" to 0,
            "client" to "4",
            "appKey" to "YOUR_APP_KEY",
            "clientType" to "1",
            "version" to "1.1.1",
            "userName" to UserInfoManager.getNickName(),
            "avatarUrl" to UserInfoManager.getAvatar(),
            "deviceId" to DeviceUtils.getUniqueDeviceId()
        )
        return map
    }

    private fun guestParams(): Map<String, Any?> {
        // Has the same keys as userInfoParams, with token, userId, mobile, userName and avatarUrl
        // blank, while gender and deviceId are still read from the device and manager.
        val map = mapOf<String, Any?>(
            "token" to "",
            "userId" to "",
            "mobile" to "",
            "gender" to UserInfoManager.getUserGender(),
            "todayScore" to 0,
            "client" to "4",
            "appKey" to "YOUR_APP_KEY",
            "clientType" to "1",
            "version" to "1.1.1",
            "userName" to "",
            "avatarUrl" to "",
            "deviceId" to DeviceUtils.getUniqueDeviceId()
        )
        return map
    }

    private fun replyPayCancel(handler: ValueCallback2<String>?) {
        // All three payment replies share the msg and status keys; status is "1" only on success
        // and "0" on both failure and cancel, so a page tells those two apart by msg.
        handler?.accept(mapOf("msg" to "支付取消", "status" to "0").toJson())
    }

    private fun replyPayFailed(handler: ValueCallback2<String>?) {
        handler?.accept(mapOf("msg" to "支付失败", "status" to "0").toJson())
    }

    private fun replyPaySuccess(handler: ValueCallback2<String>?) {
        handler?.accept(mapOf("msg" to "支付成功","status" to "1").toJson())
    }
}
