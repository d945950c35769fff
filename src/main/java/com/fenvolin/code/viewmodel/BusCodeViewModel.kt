/*
 * Loads a transit user's account, payment channels, banners, promotions and riding code through
 * ApiService, and publishes each result in its own LiveData. Every loader follows one pattern: it
 * builds a request with BaseRequestParam, applies NetworkScheduler.compose(), and passes success
 * and error handlers to subscribeData, and these handlers end in postValue. The riding code takes
 * a longer path. fetchRidingCode either succeeds into setCodeResult, or fails into
 * handleResultCode, which may fetch again or call activateSelfCard and then fetch. retryCount is
 * shared across that loop. recharge hands channels "1" and "2" to startPayment, which reports the
 * outcome through payProcessing.
 */
package com.fenvolin.code.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.data.api.ApiService
import app.pay.PayManager
import com.fenvolin.code.model.CodeDataInfo
import com.fenvolin.code.model.RideActivityInfo
import com.fenvolin.code.model.SelfAccountInfo
import com.fenvolin.code.model.SelfCardPayWay
import com.fenvolin.code.model.UserType
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.extension.toJson
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler

class BusCodeViewModel (mApplication: Application):BaseViewModel(mApplication) {
    /**
     * Created once for each ViewModel; the `!!` throws if ApiClient.getInstance() returns null.
     */
    private val api: ApiService = ApiClient.getInstance()!!.createRetrofit(ApiService::class)
    /**
     * Holds resultCode "00000" with the code text on success, "-99" when logged out, "00002" when
     * activation retries run out, and otherwise the server's error code or an empty string.
     */
    var codeData = MutableLiveData<CodeDataInfo>()
    var accountInfo = MutableLiveData<SelfAccountInfo?>()
    var payWays = MutableLiveData<List<SelfCardPayWay>>()
    var payProcessing = MutableLiveData<Boolean>()
    var userType = MutableLiveData<UserType?>()
    var refundResult = MutableLiveData<Boolean?>()
    var rechargeResult = MutableLiveData<Any>()
    var bannerBlocks = MutableLiveData<List<ConfigBlock>>()
    var rideActivity = MutableLiveData<RideActivityInfo?>()
    var rechargeActivity = MutableLiveData<RideActivityInfo?>()
    /**
     * Counts consecutive retries inside handleResultCode, and both retry groups share it.
     * setCodeResult resets it, so any posted result starts a fresh run.
     */
    private var retryCount = 0
    /**
     * Reads accountInfo.value, and postValue updates that value only later on the main thread.
     * Right after loadAccountInfo this can still return the previous balance or an empty string.
     */
    val balance2: String?
        get() = if (hasAccountInfo()) {
            accountInfo.value!!.balance
        } else ""

    fun setCodeResult(code: String?, data: String?, needPre: Boolean) {
        // Any result, success or failure, clears the retry counter. A successful fetch
        // therefore ends a run of activate-and-retry attempts, and so does a failed activation,
        // which posts an empty code.
        retryCount = 0
        val info = CodeDataInfo()
        // A null code is stored as an empty string, so observers never see a null resultCode.
        info.resultCode = code ?: ""
        info.codeData = data
        info.needPreProcess = needPre
        codeData.postValue(info)
    }

    fun loadAccountInfo() {
        // A logged-out user gets no post at all, so accountInfo keeps whatever value it had
        // before.
        if (!isLogin) {
            return
        }
        val param = BaseRequestParam().addCommonParamWithMap()
        val stationObserver = api.getAccountInfo(param)
                .compose(NetworkScheduler.compose())
        // Only the first account is published. A null or empty list and any request error all post
        // null, which makes hasAccountInfo false.
        subscribeData(stationObserver, this, { infos ->
            if (infos == null || infos.isEmpty()) {
                accountInfo.postValue(null)
                return@subscribeData
            }
            accountInfo.postValue(infos?.get(0))
        }) { code, msg -> accountInfo.postValue(null) }
    }

    /**
     * Built locally with no request. Channel "1" is preselected, and the ids "1" and "2" are the
     * values that recharge branches on.
     */
    fun loadPayWays() {
        val ways = ArrayList<SelfCardPayWay>()
        val alipay = SelfCardPayWay()
        alipay.payIconUrl = "https://cdn.example/img/icon_alipay.png"
        alipay.channelId = "1"
        alipay.channelName = "支付宝"
        alipay.selected = true
        ways.add(alipay)

        val weichat = SelfCardPayWay()
        weichat.payIconUrl = "https://cdn.example/img/icon_wechat.png"
        weichat.channelId = "2"
        weichat.channelName = "微信"
        ways.add(weichat)
        payWays.postValue(ways)
    }

    fun recharge(channel: String?, amt: String?, from: Activity) {
        // The `!!` throws NullPointerException before any request when channel or amt is null.
        val param = mapOf("channel" to channel!!, "amt" to amt!!)
        val observer = api.recharge(BaseRequestParam().addCommonParamWithMap(param))
                .compose(NetworkScheduler.compose())
        // Channel "2" expects a map in the first element and serializes it to JSON, while "1"
        // expects a ready string. "3" skips PayManager and posts the whole list. Any other channel
        // succeeds silently.
        subscribeData(observer, this, { list ->
            if (TextUtils.equals("2", channel)) {
                val sign = list!![0] as Map<String, Any>
                val params: String = sign.toJson()
                startPayment(channel, params, from)
            } else if (TextUtils.equals("1", channel)) {
                val params = list!![0] as String
                startPayment(channel, params, from)
            } else if (TextUtils.equals("3", channel)) {
                rechargeResult.postValue(list)
            }
        }) { code, msg -> payProcessing.postValue(false) }
    }

    /**
     * Returns without posting when logged out or amt is null, so refundResult keeps its previous
     * value in those cases.
     */
    fun refundAll(amt: Int?) {
        if (!isLogin) {
            return
        }
        if (amt == null) {
            return
        }

        val param = mapOf("codeType" to "1", "appType" to "3", "channel" to "3", "amt" to amt)
        val obs = api.refundAllAccounts(BaseRequestParam().addCommonParamWithMap(param))
                .compose(NetworkScheduler.compose())
        // A successful response posts its data and any error posts null. If the response data can
        // itself be null, observers cannot tell it apart from a failure.
        subscribeData(obs, this, { data -> refundResult.postValue(data) }) { code, msg -> refundResult.postValue(null) }
    }

    private val isLogin: Boolean
        /**
         * Read from UserInfoManager on each access, so a login change is seen by the next call.
         */
        private get() = UserInfoManager.isLogin

    fun loadCodeBanner() {
        val param = mapOf("code" to "MODE55")
        val obs = api.getCommonMsgList(BaseRequestParam().addCommonParamWithMap(param))
                .compose(NetworkScheduler.compose())
        // An empty list and an error both post null, so observers treat "no banners" and "failed"
        // alike.
        subscribeData(obs, this, { body ->
            if (body != null && !body.isEmpty()) {
                bannerBlocks.postValue(body)
            } else {
                bannerBlocks.postValue(null)
            }
        }) { code, msg -> bannerBlocks.postValue(null) }
    }

    fun isPaymentPending(): Boolean {
        return if (hasAccountInfo()) {
            // True only when paymentStat equals "2"; TextUtils.equals also accepts a null
            // paymentStat.
            TextUtils.equals(accountInfo.value!!.paymentStat, "2")
        } else false
    }

    fun hasAccountInfo(): Boolean {
        return accountInfo.value != null
    }

    fun activateSelfCard() {
        // Throws if login info or either field is null. handleResultCode reaches this only after
        // fetchRidingCode saw a logged-in user.
        val userId = UserInfoManager.getLoginInfo()?.userId!!
        val mobile = UserInfoManager.getLoginInfo()?.mobile!!
        val param = mapOf("userId" to userId, "mobile" to mobile)
        val addCardObs = api.openCard(BaseRequestParam().addCommonParamWithMap(param))
                .compose(NetworkScheduler.compose())
        // Success fetches again and leaves retryCount untouched. Failure posts an empty code,
        // which resets retryCount.
        subscribeData(addCardObs, this@BusCodeViewModel, { openCardResponse -> fetchRidingCode() }) { code, msg -> setCodeResult("", null, false) }
    }

    fun loadRideActivity() {
        val param = BaseRequestParam().addCommonParamWithMap()
        val activityObs = api.getHighActivity(param)
                .compose(NetworkScheduler.compose())
        subscribeData(activityObs, this, { activityInfo -> rideActivity.postValue(activityInfo) }) { code, msg -> rideActivity.postValue(null) }
    }

    fun loadUserType() {
        if (!isLogin) {
            userType.postValue(null)
            return
        }
        val param = BaseRequestParam().addCommonParamWithMap()
        val typeObs = api.getUserType(param)
                .compose(NetworkScheduler.compose())
        subscribeData(typeObs, this, { type -> userType.postValue(type) }) { code, msg -> userType.postValue(null) }
    }

    fun loadRechargeActivities() {
        val activityObs = api.getRechargeActivities()
                .compose(NetworkScheduler.compose())
        // Only the first activity is posted. An empty list leaves the previous value unchanged,
        // while an error clears it to null.
        subscribeData(activityObs, this, { activityInfos ->
            if (activityInfos != null && !activityInfos.isEmpty()) {
                rechargeActivity.postValue(activityInfos[0])
            }
        }) { code, msg -> rechargeActivity.postValue(null) }
    }

    fun startPayment(channelId: String?, params: String?, from: Activity) {
        // Cancel and failure both post false, so observers cannot tell them apart; success posts
        // true.
        PayManager.getInstance().pay(channelId, params, from) {
            setCancelAction {
                payProcessing.postValue(false)
            }
            setFailureAction {
                payProcessing.postValue(false)
            }
            setSuccessAction { payProcessing.postValue(true) }
        }
    }

    fun fetchRidingCode() {
        if (!isLogin) {
            // "-99": user is not logged in
            setCodeResult("-99", null, false)
            return
        }
        val requestParams = BaseRequestParam().addCommonParamWithMap()
        val mQrCodeObserver = api.getQrCode(requestParams)
                .compose(NetworkScheduler.compose())
        // Success posts "00000" with needPreProcess true. Every error goes to handleResultCode,
        // which decides whether to retry.
        subscribeData(mQrCodeObserver, this, { data -> setCodeResult("00000", data?.get("qrCode").toString(), true) }) { code, msg -> handleResultCode(code) }
    }

    private fun handleResultCode(code: String?) {
        // Posts an empty resultCode, since setCodeResult maps a null code to "".
        if (code == null) {
            setCodeResult(code, null, false)
            return
        }
        // Example for "V20000" repeated: retryCount goes 0→1, 1→2 and 2→3, with an activation each
        // time. The fourth failure finds 3 and posts "00002". A mix of codes from both groups
        // counts against the same limit.
        when (code) {
            "V00012", "V00013", "00003", "00004", "00005", "00010" -> {
                // These codes fetch the code again right away without activating the card. They
                // count toward retryCount too, so a fourth in a row is shown as it came.
                if (retryCount++ < 3) fetchRidingCode() else setCodeResult(code, null, false)
            }
            // Activate the self card and fetch the code again, at most three times in a row
            "V20000", "V30012", "V30202" -> {
                if (retryCount >= 3) {
                    retryCount = 0
                    setCodeResult("00002", null, false)
                    return
                }
                retryCount += 1
                activateSelfCard()
            }
            else -> {
                setCodeResult(code, null, false)
            }
        }
    }
}
