/*
 * Holds the LiveData behind the balance refund screens: recharge records, balance changes grouped
 * by day, refund accounts, the current balance, payment channels and the refund result. Each fetch
 * method builds its request from BaseRequestParam's common parameters, runs the ApiService call
 * through NetworkScheduler.compose() and subscribeData, and posts the outcome with postValue.
 * Failures and empty lists are posted as null, or as false for a refund, so observers must handle
 * null. The getters hand out the same mutable objects that the fetches post to.
 */
package com.fenvolin.code.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.data.api.ApiService

import com.fenvolin.code.model.BalanceRecord
import com.fenvolin.code.model.RefundAccount
import com.fenvolin.code.model.TakeBusRecord
import com.fenvolin.code.model.TakeBusRecordCategory
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.DateUtil

class BalanceRefundViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    private val api = ApiClient.getInstance()!!.createRetrofit(ApiService::class)

    // 渠道列表
    private val channelList: MutableLiveData<List<Map<String, String>>> = MutableLiveData()

    // 退款账号列表
    private val refundAccounts: MutableLiveData<List<RefundAccount>> = MutableLiveData()

    // 退款结果
    private val refundResult: MutableLiveData<Boolean> = MutableLiveData()

    // 刷新状态
    private val refreshStatus: MutableLiveData<Boolean> = MutableLiveData()

    // 余额
    private val balance: MutableLiveData<String?> = MutableLiveData()

    // 充值记录
    private val rechargeRecords: MutableLiveData<List<BalanceRecord>> = MutableLiveData()

    // 余额变化记录（乘车记录）
    private val balanceRecords: MutableLiveData<List<TakeBusRecordCategory>> = MutableLiveData()

    /**
     * 获取充值记录
     */
    fun fetchRechargeRecords(pageNum: Int, pageSize: Int) {
        val param = BaseRequestParam().addCommonParamWithMap(
            mapOf(
                "pageNo" to pageNum,
                "pageSize" to pageSize,
                "codeType" to "1",
                "appType" to "3"
            )
        )
        // An empty list is posted as null, the same as a failure, so an observer cannot tell "no
        // records" from an error. Each call replaces the previously posted value rather than
        // appending to it.
        api.getBalanceRecords(param).compose(NetworkScheduler.compose()).subscribeData(
            this@BalanceRefundViewModel,
            {
                if (it != null && it.isNotEmpty()) {
                    rechargeRecords.postValue(it.toMutableList()) // ✅ 发送副本
                } else {
                    rechargeRecords.postValue(null)
                }
            },
            { _, _ ->
                rechargeRecords.postValue(null)   // ✅ 错误也要清空
            }
        )
    }

    /**
     * 获取余额变化记录
     */
    fun fetchBalanceRecords(pageNum: Int, queryMonth: String?) {
        // A null month is sent as an empty string. This request uses the key pageNum, while the
        // recharge request uses pageNo.
        val param = BaseRequestParam().addCommonParamWithMap(
            mapOf(
                "pageNum" to pageNum,
                "queryMonth" to (queryMonth ?: "")
            )
        )
        api.getTakeBusRecords(param).compose(NetworkScheduler.compose()).subscribeData(
            this@BalanceRefundViewModel,
            {
                if (it != null && it.isNotEmpty()) {
                    // The raw list is grouped into per-day categories before posting, using
                    // toCategories below.
                    balanceRecords.postValue(toCategories(it))
                } else {
                    balanceRecords.postValue(null)
                }
            },
            { _, _ ->
                balanceRecords.postValue(null)   // ✅ 错误也要清空
            }
        )
    }

    fun getRechargeRecords(): MutableLiveData<List<BalanceRecord>> {
        return rechargeRecords
    }

    fun getBalanceRecords(): MutableLiveData<List<TakeBusRecordCategory>> {
        return balanceRecords
    }

    fun getRefundAccounts(): MutableLiveData<List<RefundAccount>> {
        return refundAccounts
    }

    fun getBalance(): MutableLiveData<String?> {
        return balance
    }

    fun getRefreshStatus(): MutableLiveData<Boolean> {
        return refreshStatus
    }

    fun getChannelList(): MutableLiveData<List<Map<String, String>>> {
        return channelList
    }

    fun getRefundResult(): MutableLiveData<Boolean> {
        return refundResult
    }

    fun fetchRefundAccounts(channelId: String) {
        val params = mapOf("channel" to channelId)
        val request = api.getRefundAccounts(BaseRequestParam().addCommonParamWithMap(params))
        request.compose(NetworkScheduler.compose()).subscribeData(this@BalanceRefundViewModel, {
            // The list is posted as returned, so it may be null or empty even on success.
            refundAccounts.postValue(it)
        }, { _, _ ->
            refundAccounts.postValue(null)
        })
    }

    /**
     * 获取充值余额
     */
    fun fetchAccountInfo() {
        // When logged out nothing is posted, so observers keep whatever balance they last
        // received.
        if (!UserInfoManager.isLogin()) {
            return
        }
        api.getAccountInfo(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose()).subscribeData(
                this@BalanceRefundViewModel,
                {
                    if (it == null || it.isEmpty()) {
                        balance.postValue(null)
                        return@subscribeData
                    }
                    // Only the first account in the response is used; any others are ignored.
                    val accountInfo = it[0]
                    balance.postValue(accountInfo.balance)
                },
                { code, msg ->
                    balance.postValue(null)
                }
            )
    }

    /**
     * 加载渠道列表
     */
    fun loadChannelList() {
        val channelList = mutableListOf<Map<String, String>>()
        channelList.add(mapOf("channelId" to "1"))
        channelList.add(mapOf("channelId" to "2"))
        // The local list shadows the field, so "this." is needed to reach the LiveData. The two
        // channels are fixed here and no request is made.
        this.channelList.postValue(channelList)
    }

    /**
     * 提交余额退款
     */
    fun submitBalanceRefund(accountId: String, channelId: String, amount: String) {
        // 构建退款参数
        val params = mapOf(
            "channel" to channelId,
            "amt" to amount,
            "buyerLogonId" to accountId
        )

        // 调用退款API
        val request = api.refundAll(BaseRequestParam().addCommonParamWithMap(params))
        request.compose(NetworkScheduler.compose()).subscribeData(this@BalanceRefundViewModel, {
            // Any success callback counts as a completed refund; the response body is not read.
            refundResult.postValue(true)
        }, { code, msg ->
            refundResult.postValue(false)
        })
    }

    /**
     * Groups records by the short date string of actualOrderTime, opening a new category whenever
     * the date differs from the previous record's. Same-day records share one category only when
     * they sit next to each other in the list. Days A, A, B give [A with two items, B with one].
     * At i = 2 the mismatch stores A and opens B, and because i is the last index B is stored too.
     * Null or empty input returns an empty list.
     */
    fun toCategories(infoList: List<TakeBusRecord>?): List<TakeBusRecordCategory> {
        var category: TakeBusRecordCategory
        val categoryList: MutableList<TakeBusRecordCategory> = ArrayList()
        if (infoList != null && infoList.isNotEmpty()) {
            // Seeding the category with the first record's date makes the first iteration take the
            // matching branch.
            category =
                TakeBusRecordCategory(DateUtil.getStringDateShort(infoList[0].actualOrderTime))
            val size = infoList.size
            for (i in 0 until size) {
                val tempInfo = infoList[i]
                if (category.getmCategoryName().equals(DateUtil.getStringDateShort(tempInfo.actualOrderTime))) {
                    category.addItem(tempInfo)
                    // A category is otherwise stored only when the date changes, so the open one
                    // must be added at the last index, and both branches do this.
                    if (i == infoList.size - 1) {
                        categoryList.add(category)
                    }
                } else {
                    categoryList.add(category)
                    category = TakeBusRecordCategory(
                        DateUtil.getStringDateShort(tempInfo.actualOrderTime)
                    )
                    category.addItem(tempInfo)

                    if (i == infoList.size - 1) {
                        categoryList.add(category)
                    }
                }
            }
        }
        return categoryList
    }

}
