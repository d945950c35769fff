/*
 * Turns a jump URL into navigation to a web view, a uni-app mini program, a WeChat mini program or
 * an ARouter page. startCommonJump is the entry point: it checks login, then picks a handler by
 * URL prefix. startH5Url calls startCommonJump again with the route "/webview/webview". That call
 * falls through to startNativeUrl, where transferNativeUrl looks the URL up among the string
 * properties of RouteConfig. splitForMap builds the page paths handed to mini programs, and
 * startPage adapts a ConfigBlock to the same flow.
 */
package com.fenvolin.common.manager

import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.constants.AppEventAction
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.route.RouteConfig
import com.fenvolin.common.uni.UniApp
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.common.utils.ToastUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

object SchemeManager {
    private const val JUMP_NATIVE_SCHEME = "shaoxing://start"
    private const val JUMP_UNIAPP = "shaoxing://uniapp"
    private const val JUMP_FLUTTER = "shaoxing://flutter"
    private const val JUMP_WXMINIAPP = "shaoxing://wxminiapp"
    private const val JUMP_HTTP = "http://"
    private const val JUMP_HTTPS = "https://"
    /**
     * A query parameter auth=1 forces login even when the caller passed isNeedLogin false.
     */
    private const val AUTH = "auth"
    private const val APP_ID = "appId"
    private const val PAGE = "page"

    /**
     * Appends each non-empty key as key=value, starting with "?" or, if the URL already has a "?",
     * with "&"; e.g. ("pages/a?x=1", {y=2}) gives "pages/a?x=1&y=2". Values are not encoded and
     * pairs follow HashMap iteration order; a null or empty map returns the URL unchanged.
     */
    @JvmStatic
    fun splitForMap(url: String, params: HashMap<String, Any?>? = null): String {
        if (TextUtils.isEmpty(url)) return ""
        var newUrl = url
        if (params?.isEmpty() == false) {
            var sbs: StringBuffer? = null
            params.entries.forEach {
                val key = it.key
                val value = it.value
                if (!TextUtils.isEmpty(key)) {
                    if (sbs == null) {
                        sbs = StringBuffer()
                        if (!newUrl.contains("?")) {
                            sbs!!.append("?")
                        } else {
                            sbs!!.append("&")
                        }
                    } else {
                        sbs!!.append("&")
                    }
                    sbs!!.append(key)
                    sbs!!.append("=")
                    sbs!!.append(value)
                }
            }
            newUrl += sbs?.toString()
        }
        return newUrl
    }

    /**
     * The title map is copied into a HashMap and forwarded to every handler as extra parameters;
     * the login check runs before the empty-URL toast.
     */
    @JvmStatic
    fun startCommonJump(detailUrl: String?, isNeedLogin: Boolean = false, title: Map<String, Any?>? = null) {
        val params = title?.let { HashMap(it) }
        if (isNeedLogin && !UserInfoManager.isLogin) {
            LoginHelper.startLogin()
            return
        }
        if (detailUrl.isNullOrEmpty()) {
            ToastUtil.showShort("功能建设中，敬请期待")
            return
        }
        val trimStr = detailUrl.trim()
        val uri = Uri.parse(trimStr)
        uri?.run {
            // Opaque URIs such as "mailto:x" are dropped here because Uri.getQueryParameter throws
            // on them.
            if (isOpaque) return
            if ("1" == getQueryParameter(AUTH) && !UserInfoManager.isLogin) {
                LoginHelper.startLogin()
                return
            }
            // The prefix test uses the trimmed string, but each handler receives the untrimmed
            // detailUrl.
            if (trimStr.startsWith(JUMP_HTTP) || trimStr.startsWith(JUMP_HTTPS)) {
                startH5Url(detailUrl, params)
            } else if (trimStr.startsWith(JUMP_UNIAPP)) {
                startUniApp(detailUrl, params)
            } else if (trimStr.startsWith(JUMP_FLUTTER)) {
                startFlutter(detailUrl)
            } else if (trimStr.startsWith(JUMP_WXMINIAPP)) {
                startWxMiniApp(detailUrl, params)
            } else {
                startNativeUrl(detailUrl, params)
            }
        }
    }

    /**
     * The title comes from a non-empty String under web_view_title in params, else from the URL's
     * own web_view_title query parameter, else "".
     */
    private fun startH5Url(detailUrl: String, params: HashMap<String, Any?>? = null) {
        val uri = Uri.parse(detailUrl)
        var title = ""
        val webViewTitleStr = "web_view_title"
        if (!params.isNullOrEmpty() && params[webViewTitleStr] is String && !TextUtils.isEmpty(params[webViewTitleStr] as String)) {
            title = params[webViewTitleStr] as String
        } else if (!uri.queryParameterNames.isNullOrEmpty()) {
            for (key in uri.queryParameterNames) {
                if (webViewTitleStr == key) {
                    title = uri.getQueryParameter(key) ?: ""
                }
            }
        }
        val h5Params = hashMapOf<String, Any?>("web_view_url" to uri.toString(), webViewTitleStr to title)
        // "/webview/webview" has no scheme, so this re-entry reaches startNativeUrl and needs a
        // RouteConfig value equal to that path.
        startCommonJump("/webview/webview", false, h5Params)
    }

    private fun startNativeUrl(detailUrl: String, params: HashMap<String, Any?>? = null) {
        // the scan entry ("shaoxing://start/scan_code") is no route: the home page opens the scanner
        if (Uri.parse(detailUrl).lastPathSegment == AppEventAction.App.SCAN_CODE) {
            LiveDataBus.getInstance().with(AppEventAction.App.SCAN_CODE, Boolean::class.java).postValue(true)
            return
        }
        // Returns "" when no route matches, so an unknown native URL does nothing.
        val nativeUrl = transferNativeUrl(detailUrl)
        if (TextUtils.isEmpty(nativeUrl)) return
        val uri = Uri.parse(nativeUrl)
        val nativeParams = HashMap<String, Any?>()
        if (!uri.queryParameterNames.isNullOrEmpty()) {
            uri.queryParameterNames.forEach { key ->
                nativeParams[key] = uri.getQueryParameter(key)
            }
        }
        // Caller params are copied after the query parameters, so they override query values with
        // the same key.
        if (!params.isNullOrEmpty()) {
            params.forEach { (key, value) ->
                nativeParams[key] = value
            }
        }
        // The route path excludes the query; all parameters travel as one serializable map under
        // "route_params_map".
        ARouter.getInstance().build(uri.path).withSerializable("route_params_map", nativeParams).navigation()
    }

    private fun startUniApp(detailUrl: String, params: HashMap<String, Any?>? = null) {
        val uri = Uri.parse(detailUrl)
        val uniappParams = HashMap<String, Any?>()
        var appId = ""
        var page = ""
        if (!uri.queryParameterNames.isNullOrEmpty()) {
            uri.queryParameterNames.forEach { key ->
                when (key) {
                    APP_ID -> appId = uri.getQueryParameter(key) ?: ""
                    PAGE -> page = uri.getQueryParameter(key) ?: ""
                    else -> uniappParams[key] = uri.getQueryParameter(key) ?: ""
                }
            }
        }
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(page)) {
            val realPage = splitForMap(page, uniappParams)
            UniApp.openUniMP(appId, splitForMap(realPage, params))
        }
    }

    private fun startFlutter(detailUrl: String) {
    }

    /**
     * Builds the mini-program path the same way as startUniApp; appId becomes the request's
     * userName. If WeChat is not installed, a toast is shown instead of sending the request.
     */
    private fun startWxMiniApp(detailUrl: String, params: HashMap<String, Any?>? = null) {
        val uri = Uri.parse(detailUrl)
        val wxminiappParams = HashMap<String, Any?>()
        var appId = ""
        var page = ""
        if (!uri.queryParameterNames.isNullOrEmpty()) {
            uri.queryParameterNames.forEach { key ->
                when (key) {
                    APP_ID -> appId = uri.getQueryParameter(key) ?: ""
                    PAGE -> page = uri.getQueryParameter(key) ?: ""
                    else -> wxminiappParams[key] = uri.getQueryParameter(key) ?: ""
                }
            }
        }
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(page)) {
            val realPage = splitForMap(page, wxminiappParams)
            val realMiniPage = splitForMap(realPage, params)
            val api = WXAPIFactory.createWXAPI(BaseApp.appContext, "YOUR_WECHAT_APP_ID")
            if (!api.isWXAppInstalled) {
                ToastUtil.showShort("打开微信小程序失败")
            } else {
                val req = WXLaunchMiniProgram.Req()
                req.userName = appId
                req.path = realMiniPage
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                api.sendReq(req)
            }
        }
    }

    private fun transferNativeUrl(detailUrl: String?): String {
        if (TextUtils.isEmpty(detailUrl)) return ""
        val jumpNativeScheme = JUMP_NATIVE_SCHEME
        var realUrl = detailUrl!!
        var paramsStr = ""
        if (realUrl.contains("?")) {
            val idx = realUrl.indexOf("?")
            paramsStr = realUrl.substring(idx)
            realUrl = realUrl.substring(0, idx)
        }
        var key = ""
        if (!TextUtils.isEmpty(realUrl)) {
            if (realUrl.startsWith(jumpNativeScheme)) {
                if (realUrl.contains("/")) {
                    val idx = realUrl.lastIndexOf("/")
                    key = realUrl.substring(idx)
                }
            } else {
                key = realUrl
            }
        }
        if (TextUtils.isEmpty(key)) return ""
        // Look the key up among the route constants declared in RouteConfig
        val routeClass = RouteConfig::class
        if (routeClass.memberProperties.isEmpty()) return ""
        // Walks RouteConfig's properties in reflection order. A native-scheme key matches the
        // first String value that contains it, and any other key needs an equal value. The matched
        // value is returned with the original query appended.
        for (f in routeClass.memberProperties) {
            f.isAccessible = true
            val value = f.call()
            if ((value is String) && !TextUtils.isEmpty(value)) {
                if ((realUrl.startsWith(jumpNativeScheme) && value.contains(key)) || value == key) {
                    return value + paramsStr
                }
            }
        }
        return ""
    }

    /**
     * Builds the title map for startCommonJump under the key startH5Url reads.
     */
    fun addWebTitle(webTitle: String): HashMap<String, Any?> {
        return hashMapOf("web_view_title" to webTitle)
    }

    /**
     * isNeedLogin equal to 1 forces login first. The URL is then passed to startCommonJump without
     * the login flag, since login was already checked here.
     */
    fun startPage(block: ConfigBlock?) {
        if (block == null) return
        val needLogin = block.isNeedLogin
        if (needLogin == 1 && !UserInfoManager.isLogin) {
            LoginHelper.startLogin()
            return
        }
        val detailUrl = block.detailUrl ?: ""
        if (detailUrl.isEmpty()) {
            ToastUtil.showShort("功能建设中，敬请期待")
            return
        }
        startCommonJump(detailUrl)
    }

}
