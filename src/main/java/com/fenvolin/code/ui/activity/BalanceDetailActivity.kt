/*
 * Shows one balance record passed as a parcelable in the launching intent, filling labels, amount,
 * status and order fields. getDataFromIntent stores the record and initViews reads it, so
 * initViews depends on that earlier call; with no record, initViews returns and the layout stays
 * as inflated.
 */
package com.fenvolin.code.ui.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceDetailBinding
import com.fenvolin.code.model.BalanceRecord
import com.fenvolin.code.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.base.BaseBindingActivity

@Route(path = "/code/balanceDetail")
class BalanceDetailActivity : BaseBindingActivity<ActivityBalanceDetailBinding, BalanceRefundViewModel>() {
    private var balanceRecord: BalanceRecord? = null
    override fun getDataFromIntent(intent: Intent?) {
        // The key must match the one the launching screen uses; a missing or mismatched extra
        // leaves the record null.
        balanceRecord = intent?.getParcelableExtra("extra_code_balance")
    }

    override fun getLayoutRes(): Int = R.layout.activity_balance_detail
    override fun getTitleBarMode(): Int = 2

    override fun initViews(savedInstanceState: Bundle?) {
        val data = balanceRecord ?: return
        // Only type 1 records get the recharge title, labels, amount and status; other types still
        // get order number, channel and time below.
        if (data.type == 1) {
            titleBar?.setTitle("充值详情")
            mBinding.tvChannel.text = "充值渠道"
            mBinding.tvAmount.text = "充值金额"
            mBinding.tvTime.text = "充值时间"
            mBinding.tvAmountName.text = "${data.tranAmtYuan}元"
            // Status strings other than "1", "2" and "3" leave the status text and icon as the
            // layout set them.
            when (data.orderStat) {
                "1" -> {
                    mBinding.tvBalanceState.text = "充值中"
                    mBinding.ivBalanceState.setImageResource(R.drawable.rechargege_icon_ing)
                }
                "2" -> {
                    mBinding.tvBalanceState.text = "充值成功"
                    mBinding.ivBalanceState.setImageResource(R.drawable.rechargege_icon_success)

                }
                "3" -> {
                    mBinding.tvBalanceState.text = "充值失败"
                    mBinding.ivBalanceState.setImageResource(R.drawable.rechargege_icon_fail)
                }
            }
        }
        mBinding.tvOrderName.text = data.orderNo
        // Any channel value other than "1", null included, shows the second channel name.
        mBinding.tvChannelName.text = if (data.payChannel == "1") "支付宝" else "微信"
        mBinding.tvTimeValue.text = data.createTime
    }
}
