/*
 * Sends the user-account requests through one API proxy and reports each result by setting one of
 * the public LiveData fields, which observers read for success or failure. Every request merges
 * its own fields into BaseRequestParam's common parameters, applies NetworkScheduler.compose, and
 * subscribes with a success and a failure callback. On failure most methods store false or null
 * and show a toast. A successful SMS login saves the session in UserInfoManager. A successful
 * third-party login posts on LiveDataBus and then reloads the binding list.
 */
package com.fenvolin.usercenter.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.ToastUtil
import app.auth.AuthApi
import com.fenvolin.usercenter.model.ThirdAuthInfo
import com.fenvolin.usercenter.model.ThirdTokenInfo

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    init {
        // Reads the debug flag; the value is not used.
        AppConfig.IS_DEBUG
    }

    /**
     * Built along with the view model; the !! throws if ApiClient.getInstance() returns null.
     */
    private val mApi = ApiClient.getInstance()!!.createRetrofit(AuthApi::class)
    val codeSent = MutableLiveData<Boolean>()
    /**
     * Written by both login and loadBindList, so observers can be notified more than once for the
     * same session.
     */
    val loginInfo = MutableLiveData<LoginInfo?>()
    val thirdAuthInfo = MutableLiveData<ThirdAuthInfo>()
    val employeeResult = MutableLiveData<Boolean>()
    val unregisterResult = MutableLiveData<Boolean>()
    val idCardResult = MutableLiveData<Boolean?>()
    val userInfoUpdateResult = MutableLiveData<Boolean?>()
    val headIconUrl = MutableLiveData<String?>()
    val thirdTokenInfo = MutableLiveData<ThirdTokenInfo?>()

    fun requestThirdToken() {
        // Unlike most requests here, this one and checkEmployee call the subscribeData overload
        // without the view model, and failure clears the token to null with no toast.
        mApi.thirdToken(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData({
                thirdTokenInfo.value = it
            }, { _, _ ->
                thirdTokenInfo.value = null
            })
    }

    fun sendVerificationCode(phone: String) {
        // codeType 1 and appType 3 are also sent by login.
        val map = mapOf(
            "appKey" to "YOUR_APP_KEY",
            "mobile" to phone,
            "codeType" to 1,
            "appType" to 3
        )
        mApi.sendSmsCode(BaseRequestParam().addCommonParamWithMap(map))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // true only on success; failure stores false and toasts the server's error
                // message.
                codeSent.value = true
            }, { _, errMsg ->
                codeSent.value = false
                ToastUtil.showShort(errMsg)
            })
    }

    fun login(phone: String, verificationCode: String) {
        val map = BaseRequestParam().addCommonParamWithMap(
            mapOf(
                "mobile" to phone,
                "code" to verificationCode,
                "type" to "SMS",
                "codeType" to 1,
                "appType" to 3
            )
        )
        mApi.authDeposit(map)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // The session is saved before loginInfo is set, so an observer that reads
                // UserInfoManager already sees the new login.
                UserInfoManager.login(it)
                loginInfo.value = it
            }, { _, errMsg ->
                loginInfo.value = null
                ToastUtil.showShort(errMsg)
            })
    }

    fun logout() {
        // The local session is cleared only after the server call succeeds; on failure it stays
        // and only a toast appears.
        mApi.logout(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                UserInfoManager.logout()
            }, { _, errMsg -> ToastUtil.showShort(errMsg) })
    }

    fun loadBindList() {
        mApi.queryBindList(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // The response body is ignored: the stored login info is passed back through
                // UserInfoManager.login and republished, so observers of loginInfo get a new
                // notification. No failure callback is passed.
                UserInfoManager.login(UserInfoManager.getLoginInfo())
                loginInfo.value = UserInfoManager.getLoginInfo()
            })
    }

    fun checkEmployee() {
        mApi.isEmployee(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData({
                // A null result counts as 0, and only 1 or 2 give true, so 0 or 3 give false.
                employeeResult.value = (it ?: 0) == 1 || (it ?: 0) == 2
            }, { _, _ ->
                employeeResult.value = false
            })
    }

    /**
     * userId is not sent to the server; it is only copied, with channelType, into the
     * ThirdAuthInfo result.
     */
    fun authenticateThird(authCode: String, userId: String, channelType: Int) {
        val map = BaseRequestParam().addCommonParamWithMap(
            mapOf(
                "authCode" to authCode,
                "channelType" to channelType.toString()
            )
        )
        mApi.thirdAuth(map)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                val result = ThirdAuthInfo().apply {
                    loginInfo = it
                    this.userId = userId
                    this.channelType = channelType
                }
                thirdAuthInfo.value = result
                // Other subscribers to the "LOGIN_SUCCESS" key receive this login. loadBindList
                // then republishes whatever login info UserInfoManager already holds, since this
                // callback does not store it.
                LiveDataBus.getInstance().with("LOGIN_SUCCESS", LoginInfo::class.java)
                    .postValue(it)
                loadBindList()
            }, { _, _ -> thirdAuthInfo.value = null })
    }

    fun unregister() {
        mApi.unRegister(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                unregisterResult.value = true
            }, { _, errMsg ->
                unregisterResult.value = false
                ToastUtil.showShort(errMsg)
            })
    }

    fun updateIdCard(idNum: String?, name: String) {
        val map = mutableMapOf<String, Any>()
        // When idNum is null, identityCard is left out and only the name is sent.
        if (null != idNum) {
            map["identityCard"] = idNum
        }
        map["name"] = name
        mApi.saveRealName(BaseRequestParam().addCommonParamWithMap(map))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // Observers see three states: true, false (also for a null body), and null after a
                // failed request.
                idCardResult.value = it ?: false
            }, { _, errMsg ->
                idCardResult.value = null
                ToastUtil.showShort(errMsg)
            })
    }

    fun updateUserInfo(avatar: String?, gender: String, nickName: String?, signature: String?) {
        val map = mutableMapOf<String, Any>()
        // Null arguments are left out of the request instead of being sent empty, but sex is
        // always sent.
        if (null != avatar) map["imgUrl"] = avatar
        if (nickName != null) map["nickName"] = nickName
        map["sex"] = gender
        if (signature != null) map["signature"] = signature
        mApi.updateUser(BaseRequestParam().addCommonParamWithMap(map))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // As in updateIdCard, null means the request failed and false means a false or
                // null response.
                userInfoUpdateResult.value = it ?: false
            }, { _, errMsg ->
                userInfoUpdateResult.value = null
                ToastUtil.showShort(errMsg)
            })
    }

    fun uploadHeadIcon(loginAccountId: String, loginName: String, file: File) {
        // The multipart fields are read from UserInfoManager each time this is called.
        val tokenBody = MultipartBody.Part.createFormData("token", UserInfoManager.getLoginToken())
        val tokenUserId =
            MultipartBody.Part.createFormData("userId", UserInfoManager.getLoginAccountId())
        val tokenPhone =
            MultipartBody.Part.createFormData("mobile", UserInfoManager.getLoginAccountId())
        val tokenType = MultipartBody.Part.createFormData("appType", "3")

        val requestFile: RequestBody = RequestBody.create("image/png".toMediaTypeOrNull(), file)
        // The file is always typed image/png and ".png" is added to its name, so "avatar" becomes
        // "avatar.png" and "a.png" becomes "a.png.png".
        val body = MultipartBody.Part.createFormData("file", file.name + ".png", requestFile)

        mApi.uploadAvatar(tokenBody, tokenUserId, tokenPhone, tokenType, body)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                headIconUrl.value = it
            }, { msg, code ->
                headIconUrl.value = null
                // Shows a fixed message; the error values from the callback are not displayed.
                ToastUtil.showShort("头像上传失败")
            })
    }
}
