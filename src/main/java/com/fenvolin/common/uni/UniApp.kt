/*
 * Forwards init, mini-program opening and event sending to a UniAppService looked up once through
 * CommonServiceLoader; every call does nothing when no implementation is registered.
 */
package com.fenvolin.common.uni

import org.json.JSONObject

/**
 * 描述：uni-app组件
 */
object UniApp : IBridgeEvent {

    private val appEngine: UniAppService? = CommonServiceLoader.load(UniAppService::class)

    fun init() {
        appEngine?.init()
    }

    fun openUniMP(appId: String, page: String? = null, arguments: JSONObject? = null) {
        appEngine?.openUniMP(appId, page, arguments)
    }

    override fun sendEvent(event: String, data: String) {
        appEngine?.sendEvent(event, data)
    }
}
