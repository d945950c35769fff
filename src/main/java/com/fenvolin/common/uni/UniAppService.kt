/*
 * Contract that an engine implements: initialise, open a mini-program by id, and send events.
 */
package com.fenvolin.common.uni

import org.json.JSONObject

/**
 * 描述：uni服务实现接口
 */
interface UniAppService : IBridgeEvent {

    fun init()

    fun openUniMP(appId: String, page: String? = null, arguments: JSONObject? = null)
}
