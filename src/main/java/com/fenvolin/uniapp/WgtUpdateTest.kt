/*
 * Requests a custom configuration from a fixed host with an id map; the responses are not used.
 */
package com.fenvolin.uniapp

import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler

class WgtUpdateTest {
    val IS_DEBUG = true
    val debug_host = "http://203.0.113.10:8095"
    val release_host = "https://release.example"
    /**
     * hostUrl is fixed at construction from IS_DEBUG, which is always true here, so the debug host
     * is used.
     */
    var hostUrl = if (IS_DEBUG) debug_host else release_host

    fun updateWgl() {
        val map = mapOf("xiaomaAppId" to "YOUR_APP_ID")
        // Builds a Retrofit client against hostUrl and applies NetworkScheduler's composition;
        // both result handlers are empty.
        val observableCustomConfig = ApiClient.instance!!.createRetrofit(ICommonApi::class, hostUrl).run {
            getCustomConfig(map).compose(NetworkScheduler.compose())
        }
        observableCustomConfig.subscribeData({
        }, { _, _ ->
        })
    }
}
