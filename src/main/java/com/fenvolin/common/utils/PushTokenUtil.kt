/*
 * Binds and unbinds the device's push token with the backend through ICommonApi. Each request
 * merges its own fields into BaseRequestParam's common parameters, logs the map as JSON and
 * subscribes with NetworkScheduler.compose(); errors and completion are ignored. The API client is
 * built when an instance is created.
 */
package com.fenvolin.common.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.extension.d
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.ApiResponse
import com.fenvolin.common.network.NetworkScheduler
import io.reactivex.rxjava3.observers.DisposableObserver

class PushTokenUtil {

    /**
     * The !! throws if ApiClient.instance is null, so construction fails before any request.
     */
    private val mApi = ApiClient.instance!!.createRetrofit(ICommonApi::class.java)

    private fun uploadToken(pushToken: String, bindDeviceOnly: Boolean) {
        // The same token is sent under both keys.
        val params = mutableMapOf(
            "pushToken" to pushToken,
            "thirdPushToken" to pushToken,
        )
        val map = BaseRequestParam().addCommonParamWithMap(params)
        ("map = " + Gson().toJson(map)).d()
        mApi.bindUserToken(map)
            .compose(NetworkScheduler.compose())
            .subscribe(object : DisposableObserver<ApiResponse<Boolean>>() {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

                override fun onNext(t: ApiResponse<Boolean>) {
                    // Only a bind-only upload records the binding in CacheDataUtil, and it does so
                    // on any emitted response, whatever its value.
                    if (bindDeviceOnly) {
                        CacheDataUtil.setPushTokenBindedToDevice(true)
                    }
                }
            })
    }

    val jPushToken: String
        get() = if (TextUtils.isEmpty("")) {
            // Falls back to an empty string when CacheDataUtil has no token.
            CacheDataUtil.getPushToken() ?: ""
        } else {
            ""
        }

    fun unBindUserToken() {
        val params = mutableMapOf<String, String>()
        // Unbinding sends only the common parameters.
        val map = BaseRequestParam().addCommonParamWithMap(params)
        ("map = " + Gson().toJson(map)).d()
        mApi.unbindUserToken(map)
            .compose(NetworkScheduler.compose())
            .subscribe(object : DisposableObserver<ApiResponse<Boolean>>() {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

                override fun onNext(t: ApiResponse<Boolean>) {
                    ("unBindUserToken onNext $t").d()
                }
            })
    }

    fun uploadTokenWithLogin(pushToken: String) {
        uploadToken(pushToken, false)
    }
}
