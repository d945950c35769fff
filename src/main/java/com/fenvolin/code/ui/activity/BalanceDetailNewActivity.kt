/*
 * Shows the withdrawal and refund detail for a balance record carried in the launching intent.
 * getDataFromIntent stores the record before initViews reads it. initViews fills labels, amounts
 * and times, then picks the status text, icon and visible rows from checkStatus and, once
 * approved, from payStatus. formatYuan turns the derived amount strings into two-decimal text with
 * the yuan suffix.
 */
package com.fenvolin.code.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceDetailNewBinding
import com.fenvolin.code.model.BalanceRecord
import com.fenvolin.code.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.base.BaseBindingActivity

@Route(path = "/code/balanceDetailNew")
class BalanceDetailNewActivity :
    BaseBindingActivity<ActivityBalanceDetailNewBinding, BalanceRefundViewModel>() {
    private var balanceRecord: BalanceRecord? = null
    override fun getDataFromIntent(intent: Intent?) {
        balanceRecord = intent?.getParcelableExtra("extra_code_balance")
    }

    override fun getLayoutRes(): Int = R.layout.activity_balance_detail_new
    override fun getTitleBarMode(): Int = 2

    override fun initViews(savedInstanceState: Bundle?) {
        val data = balanceRecord ?: return
        // Only type 2 records fill anything; for any other type the layout stays as inflated.
        if (data.type == 2) {
            titleBar?.setTitle("提现详情")
            mBinding.tvOrderPriceName.text = "提现金额"
            mBinding.tvRefundName.text = "退款金额"
            mBinding.tvRealRefundName.text = "实退金额"
            mBinding.tvApplyTimeName.text = "提现时间"
            mBinding.tvAuditTimeName.text = "审核时间"
            // A null price gives an empty string, which formatYuan returns as empty text rather
            // than a number; the refund and real refund rows both show payPrice.
            mBinding.tvOrderPriceValue.text = formatYuan(data.orderPrice?.div(100)?.toString() ?: "")
            mBinding.tvRefundValue.text = formatYuan(data.payPrice?.div(100)?.toString() ?: "")
            mBinding.tvRealRefundValue.text = formatYuan(data.payPrice?.div(100)?.toString() ?: "")
            mBinding.tvApplyTimeValue.text = data.createTime
            mBinding.tvAuditTimeValue.text = data.checkTime
            // Status 0 hides the refund rows and the audit time, status 2 hides only the refund
            // rows, and unlisted values leave the layout defaults.
            when (data.checkStatus) {
                0 -> {
                    mBinding.tvBalanceState.text = "审核中"
                    mBinding.ivBalanceState.setImageResource(R.drawable.rechargege_icon_ing)
                    mBinding.llRefund.visibility = View.GONE
                    mBinding.llRealRefund.visibility = View.GONE
                    mBinding.llAuditTime.visibility = View.GONE
                }
                1 -> {
                    // Once the audit has passed, payStatus sets the refund state; only failure
                    // shows the failure description row.
                    when (data.payStatus) {
                        0 -> {
                            mBinding.tvBalanceState.text = "退款中"
                            mBinding.ivBalanceState.setImageResource(R.drawable.rechargege_icon_under_refund)
                        }
                        1 -> {
                            mBinding.tvBalanceState.text = "退款成功"
                            mBinding.ivBalanceState.setImageResource(R.drawable.rechargege_icon_success)
                        }
                        2 -> {
                            mBinding.tvBalanceState.text = "退款失败"
                            mBinding.ivBalanceState.setImageResource(R.drawable.rechargege_icon_fail)
                            mBinding.llRefundFailureDesc.visibility = View.VISIBLE
                        }
                    }
                }
                2 -> {
                    mBinding.tvBalanceState.text = "审核不通过"
                    mBinding.ivBalanceState.setImageResource(R.drawable.rechargege_icon_pass)
                    mBinding.llRefund.visibility = View.GONE
                    mBinding.llRealRefund.visibility = View.GONE
                }
            }
            mBinding.tvBalanceDes.text = data.remark

        }
    }

    // Formats the amount with two decimals and appends the yuan suffix.
    fun formatYuan(amount: String): String {
        if (TextUtils.isEmpty(amount)) return ""
        return amount.toDouble().let { String.format("%.2f", it) } + "元"
    }
}
