/*
 * Drives the saved-address list screen: it loads the user's addresses and deletes or pins one
 * through CommonlyAddressApi. The list goes to addressListLiveData; delete and pin results go
 * through selectedAddressLiveData, set to null after a delete and to the changed object after a
 * pin change. Each mutating call first stamps the common request fields onto the passed address
 * itself, so the caller's object is changed.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenvolin.soltaria.model.CommonlyAddress
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ToastUtil

import app.soltaria.api.CommonlyAddressApi

class CommonlyAddressViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    private val mApi: CommonlyAddressApi = ApiClient.getInstance()!!.createRetrofit(CommonlyAddressApi::class)

    val addressListLiveData = MutableLiveData<List<CommonlyAddress>>()
    val selectedAddressLiveData = MutableLiveData<CommonlyAddress?>()

    /**
     * Mutates in place; login fields are set only when logged in, and a missing push token becomes
     * an empty string.
     */
    fun fillCommonParams(commonlyAddress: CommonlyAddress) {
        //通用参数
        commonlyAddress.xiaomaAppId = "YOUR_APP_ID"
        commonlyAddress.appKey = "YOUR_APP_KEY"
        commonlyAddress.timeRequest = System.currentTimeMillis()
        commonlyAddress.versionName = "1.1.1"
        commonlyAddress.versionCode = "111"
        commonlyAddress.phoneVersion = CacheDataUtil.getPhoneVersion()
        commonlyAddress.phoneModel = CacheDataUtil.getPhoneModel()
        commonlyAddress.phoneManufacturer = CacheDataUtil.getPhoneManufacturer()
        commonlyAddress.deviceType = 1
        if (UserInfoManager.isLogin()) {
            val loginInfo = UserInfoManager.getLoginInfo()
            commonlyAddress.userId = loginInfo?.userId
            commonlyAddress.token = loginInfo?.token
            commonlyAddress.mobile = loginInfo?.mobile
        }
        commonlyAddress.pushToken = CacheDataUtil.getPushToken() ?: ""
        commonlyAddress.deviceId = CacheDataUtil.getDeviceID()
    }

    fun deleteAddress(pickAddress: CommonlyAddress) {
        // also returns the same instance, so the caller's address keeps the stamped fields after
        // the call.
        val addressParam = pickAddress.also { fillCommonParams(it) }
        val observable = mApi.deleteCommonlyAddress(addressParam).compose(NetworkScheduler.compose())
        subscribeData(observable, this, {
            ToastUtil.showShort("已删除常用地址")
            // Null tells observers the selected address is gone; the list itself is not reloaded
            // here.
            selectedAddressLiveData.value = null
        })
    }

    fun loadAddressList() {
        val observable =
            mApi.listCommonlyAddresses(BaseRequestParam().addCommonParamWithMap()).compose(NetworkScheduler.compose())
        // On failure the list is set to null, so observers can tell an error from an empty result.
        subscribeData(observable, this, {
            addressListLiveData.value = it
        }, { _: String?, _: String? ->
            addressListLiveData.value = null
        })
    }

    /**
     * Only "1" gets the pinned toast, and any other value gets the unpinned one; a null address
     * skips the stamping and is passed to the API as null.
     */
    fun updateTopStatus(address: CommonlyAddress?, topStatus: String) {
        address?.topStatus = topStatus
        address?.let { fillCommonParams(it) }
        val observable = mApi.setTopCommonlyAddress(address).compose(NetworkScheduler.compose())
        subscribeData(observable, this, {
            if (topStatus == "1") {
                ToastUtil.showShort("已置顶常用地址")
            } else {
                ToastUtil.showShort("已取消置顶常用地址")
            }
            // Emits the mutated object, so observers see its new topStatus.
            selectedAddressLiveData.value = address
        })
    }
}
