/*
 * Lets the user withdraw their balance: it loads the balance and the list of withdrawal channels,
 * then the refund accounts for the selected channel, all through BalanceRefundViewModel LiveData
 * observed in initData. A non-empty channel list auto-selects its first entry and requests that
 * channel's accounts, and a non-empty account list auto-selects its first account. Picking another
 * channel in the dialog clears the account selection before accounts are fetched again. The submit
 * button is enabled only when amount, channel id and account are all non-empty, and submitRefund
 * repeats those checks. A successful result posts a refresh flag on LiveDataBus, opens the result
 * page and finishes.
 */
package com.fenvolin.code.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceRefundBinding
import com.fenvolin.code.model.RefundAccount
import com.fenvolin.code.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.SimpleSelectDialog
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.utils.ToastUtil

@Route(path = "/code/withdrawIndex")
class BalanceRefundActivity : BaseBindingActivity<ActivityBalanceRefundBinding, BalanceRefundViewModel>(),
    View.OnClickListener {
    /**
     * When set, an empty channel reply shows a toast and a non-empty reply opens the channel
     * dialog; the flag is cleared after the toast or when the dialog opens.
     */
    private var channelEmptyWarned = false
    /**
     * Same rule as channelEmptyWarned, applied to account replies and the account dialog.
     */
    private var accountEmptyWarned = false
    
    /**
     * Each entry maps "channelId" to an id; only ids "1" and "2" have display labels.
     */
    private var channelList: MutableList<Map<String, String>> = ArrayList()
    private var accountList: MutableList<RefundAccount> = ArrayList()
    /**
     * Holds the buyerLogonId of the chosen account, or empty when none is chosen; submitted as the
     * account.
     */
    private var selectedAccount = ""
    private var selectedChannelId: String = ""
    
    /**
     * In this class it is set only from the balance observer, so the submitted amount is the whole
     * balance.
     */
    private var refundAmount: String = ""
    
    override fun getLayoutRes() = R.layout.activity_balance_refund

    override fun initData() {
        // Results of these two requests arrive through the observers registered below.
        mViewModel?.fetchAccountInfo()
        mViewModel?.loadChannelList()
        mViewModel?.getBalance()?.observe(this, object : Observer<String?> {
            override fun onChanged(balance: String?) {
                // A null balance is ignored, leaving the previous amount and button state
                // unchanged.
                if (balance != null) {
                    refundAmount = balance
                    mBinding!!.tvRefundAmount.setText(balance)
                    mBinding!!.tvCardBalance.setText(balance)
                    updateRefundButton()
                }
            }
        })
        mViewModel?.getChannelList()?.observe(this, object : Observer<List<Map<String, String>>?> {
            override fun onChanged(list: List<Map<String, String>>?) {
                dismissLoadingDialog()
                // Null and empty lists are handled alike: the channel and account selections are
                // cleared.
                if (list == null || list.isEmpty()) {
                    refreshChannelState(true)
                } else {
                    channelList = list as MutableList<Map<String, String>>
                    refreshChannelState(false)
                }
            }
        })
        mViewModel?.getRefundAccounts()?.observe(this, object : Observer<List<RefundAccount>?> {
            override fun onChanged(list: List<RefundAccount>?) {
                dismissLoadingDialog()
                if (list == null || list.isEmpty()) {
                    refreshAccountState(true)
                } else {
                    accountList = list as MutableList<RefundAccount>
                    refreshAccountState(false)
                }
            }
        })
        mViewModel?.getRefundResult()?.observe(this, object : Observer<Boolean?> {
            override fun onChanged(success: Boolean?) {
                dismissLoadingDialog()
                // Only an explicit false counts as failure; true and null both take the success
                // path.
                if (success == false) {
                    ToastUtil.showShort("提现申请失败")
                } else {
                    // Posts true on the "card_account_info" channel so screens listening there can
                    // reload account data.
                    LiveDataBus.getInstance().with("card_account_info", Boolean::class.java)
                        .postValue(true)
                    // Passes the chosen channel id and account id under the keys the result page
                    // reads in getDataFromIntent.
                    SchemeManager.startCommonJump(
                        "/code/withdrawResult", title = mapOf(
                            "refund_channel_id" to selectedChannelId,
                            "refund_account_id" to selectedAccount
                        )
                    )
                    finish()
                }
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Sizes the placeholder to the status bar height so the content starts below the status
        // bar.
        val statsubarPlaceholderLayoutParams = mBinding!!.statsubarPlaceholder.layoutParams
        statsubarPlaceholderLayoutParams.height = ImmersionBar.getStatusBarHeight(this)
        mBinding!!.statsubarPlaceholder.layoutParams = statsubarPlaceholderLayoutParams

        titleBar!!.setTitle("余额提现")
        titleBar!!.setMode(3).showBack(true)

        mBinding!!.rlRefundChannel.setOnClickListener(this)
        mBinding!!.rlRefundAccount.setOnClickListener(this)
        mBinding!!.btRefund.setOnClickListener(this)
    }

    override fun getTitleBarType(): Int {
        return 1
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_refund_channel -> {
                // An empty list triggers a reload instead of an empty dialog; the channel observer
                // then auto-selects the first channel.
                if (channelList.isEmpty()) {
                    showLoadingDialog()
                    mViewModel?.loadChannelList()
                } else {
                    showChannelDialog()
                }
            }

            R.id.rl_refund_account -> {
                // Accounts are fetched per channel, so without a channel the user is asked to pick
                // one first.
                if (accountList.isEmpty()) {
                    if (TextUtils.isEmpty(selectedChannelId)) {
                        ToastUtil.showShort("请先选择提现渠道")
                        return
                    }
                    showLoadingDialog()
                    mViewModel?.fetchRefundAccounts(selectedChannelId)
                } else {
                    showAccountDialog()
                }
            }

            R.id.bt_refund -> {
                submitRefund()
            }
        }
    }

    fun submitRefund() {
        // Checks the same three values as updateRefundButton in the same order, so the first
        // missing value decides the toast.
        if (TextUtils.isEmpty(refundAmount)) {
            ToastUtil.showShort("提现金额不能空")
            return
        }

        if (TextUtils.isEmpty(selectedChannelId)) {
            ToastUtil.showShort("请选择提现渠道")
            return
        }

        if (TextUtils.isEmpty(selectedAccount)) {
            ToastUtil.showShort("请选择退款账号")
            return
        }
        showLoadingDialog()
        mViewModel?.submitBalanceRefund(selectedAccount, selectedChannelId, refundAmount)
    }

    fun showAccountDialog() {
        // The flag is cleared before the empty check, so it is reset even when no dialog is shown.
        accountEmptyWarned = false
        if (accountList.isEmpty()) {
            return
        }
        val itemList = mutableListOf<String>()
        for (account in accountList) {
            // Dialog rows follow accountList order, so the selected position indexes straight back
            // into accountList.
            itemList.add(account.buyerLogonId!!)
        }
        val simpleSelectDialog = DialogFactory.createSimpleSelectDialog(
            itemList,
            null, "切换退款账号", com.fenvolin.common.R.color.theme, object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    selectedAccount = accountList[position].buyerLogonId!!
                    mBinding!!.tvRefundAccount.text = selectedAccount
                }
            })
        simpleSelectDialog.show(supportFragmentManager)
    }

    fun showChannelDialog() {
        channelEmptyWarned = false
        if (channelList.isEmpty()) {
            return
        }

        val itemList = mutableListOf<String>()
        // Labels are added only for ids "1" and "2"; shownChannels holds those same channels in
        // dialog order, so onItemSelected indexes it rather than channelList.
        val shownChannels = channelList.filter { it["channelId"] == "1" || it["channelId"] == "2" }
        for (selectChannel in shownChannels) {
            if (selectChannel["channelId"]!! == "1") {
                itemList.add("支付宝")
            } else if (selectChannel["channelId"]!! == "2") {
                itemList.add("微信")
            }
        }
        val simpleSelectDialog = DialogFactory.createSimpleSelectDialog(
            itemList,
            null, "切换提现渠道", com.fenvolin.common.R.color.theme, object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    // Clears the account first so an account from the previous channel cannot be
                    // submitted while new accounts load; for example, switching from channel "1"
                    // to "2" empties tvRefundAccount and disables the button until the accounts
                    // for "2" arrive.
                    refreshAccountState(true)
                    selectedChannelId = shownChannels[position]["channelId"]!!
                    updateChannelText()
                    mViewModel?.fetchRefundAccounts(selectedChannelId)
                }
            })
        simpleSelectDialog.show(supportFragmentManager)
    }

    fun refreshChannelState(
        emptyData: Boolean
    ) {
        // Any channel reload drops the current account, because accounts are fetched per channel.
        refreshAccountState(true)
        if (emptyData) {
            if (channelEmptyWarned) {
                ToastUtil.showShort("暂无提现渠道")
                channelEmptyWarned = false
            }
            channelList.clear()
            selectedChannelId = ""
            mBinding!!.tvRefundChannel.setText("")
        } else {
            // Picks the first channel even when its id is neither "1" nor "2"; in that case
            // updateChannelText leaves the label unchanged.
            selectedChannelId = channelList[0]["channelId"]!!
            updateChannelText()
            mViewModel?.fetchRefundAccounts(selectedChannelId)
            if (channelEmptyWarned) {
                showChannelDialog()
            }
        }
    }

    fun updateChannelText() {
        // Any id other than "1" or "2" leaves the text as it was.
        if (selectedChannelId == "1") {
            mBinding!!.tvRefundChannel.setText("支付宝")
        } else if (selectedChannelId == "2") {
            mBinding!!.tvRefundChannel.setText("微信")
        }
    }

    fun refreshAccountState(emptyData: Boolean) {
        if (emptyData) {
            if (accountEmptyWarned) {
                ToastUtil.showShort("暂无退款账号")
                accountEmptyWarned = false
            }
            accountList.clear()
            selectedAccount = ""
            mBinding!!.tvRefundAccount.text = selectedAccount
        } else {
            // Auto-selects the first account, so the button can be enabled without opening the
            // dialog.
            selectedAccount = accountList[0].buyerLogonId!!
            mBinding!!.tvRefundAccount.text = selectedAccount
            if (accountEmptyWarned) {
                showAccountDialog()
            }
        }
        // Runs on both branches so the button state follows every account change.
        updateRefundButton()
    }

    fun updateRefundButton() {
        mBinding!!.btRefund.isEnabled =
            !TextUtils.isEmpty(refundAmount)
                    && !TextUtils.isEmpty(selectedChannelId)
                    && !TextUtils.isEmpty(selectedAccount)
    }
}
