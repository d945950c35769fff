/*
 * Shows one ride record passed in through the intent, filling the detail layout with its amounts,
 * times, line, vehicle, any applied coupons and a payment status. getDataFromIntent stores the
 * record and initViews then binds it. Amounts are stored in hundredths, so each is divided by 100
 * and passed through formatAmount.
 */
package com.fenvolin.code.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceRecordDetailBinding
import com.fenvolin.code.model.TakeBusRecord
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.base.BaseViewModel

import java.text.DecimalFormat

@Route(path = "/code/BalanceRecordDetailActivity")
class BalanceRecordDetailActivity :
    BaseBindingActivity<ActivityBalanceRecordDetailBinding, BaseViewModel>() {

    var takeBusRecord: TakeBusRecord? = null


    override fun getDataFromIntent(intent: Intent?) {
        takeBusRecord = getSerializableExtra("TakeBusRecord") as TakeBusRecord?
    }

    override fun getLayoutRes(): Int = R.layout.activity_balance_record_detail

    override fun getDefaultTitle(): String = "乘车详情"

    override fun getTitleBarMode(): Int = 2

    override fun initViews(savedInstanceState: Bundle?) {
        // With no record, initViews returns before any field is bound and the layout keeps its
        // defaults.
        val record = takeBusRecord ?: return
        // payPrice is shown with a leading minus, so 150 becomes "- 1.50元".
        mBinding.value.text = "- ${formatAmount(
            (record.payPrice / 100.0).toString(),
            "#0.00"
        )}元"

        mBinding.payMode.text = "太原电子公交卡 - ${getString(R.string.self_card_storage)}"
        mBinding.crateDate.text = record.createTime
        mBinding.transNo.text = record.outTradeNo
        // The company string is the fallback, and a non-empty proprietorName replaces it.
        mBinding.tvProprietorName.text = getString(R.string.company)
        if (!TextUtils.isEmpty(record.proprietorName)) {
            mBinding.tvProprietorName.text = record.proprietorName
        }
        mBinding.tvPrice.text = formatAmount((record.orderPrice / 100.0).toString(), "#0.00") + "元"
        mBinding.takebusDate.text = record.actualOrderTime
        mBinding.lineNum.text = record.lineShort
        mBinding.carNum.text = record.carryNo
        // Each coupon becomes one line with its name and deducted amount, and subSequence cuts off
        // the newline after the last line. The discount row is hidden when the list is null or
        // empty.
        if (record.coupList != null && record.coupList.isNotEmpty()) {
            mBinding.rlDiscount.visibility = View.VISIBLE
            val stringBuffer = StringBuffer()
            record.coupList.forEach {
                stringBuffer.append("${it.marketingName.toString()} -${formatAmount((it.verificationAmt / 100.0).toString(), "#0.00")}元")
                stringBuffer.append("\n")
            }

            mBinding.tvDiscount.text = stringBuffer.subSequence(0, stringBuffer.length - 1)
        } else {
            mBinding.rlDiscount.visibility = View.GONE
        }

        updatePayStatus(record.status)
    }


    /**
     * Parses the string back to a double and formats it with the pattern. A value that fails to
     * parse falls back to 0.0, so "abc" with "#0.00" yields "0.00".
     */
    private fun formatAmount(value: String, pattern: String): String {
        val decimalFormat = DecimalFormat(pattern)
        var result = 0.0
        try {
            result = value.toDouble()
        } catch (e: Exception) {
        }
        return decimalFormat.format(result)
    }

    /**
     * Only statuses 100 and 13 change the status text and colours, black for 100 and red for 13.
     * Any other status leaves the layout's own text and colours.
     */
    private fun updatePayStatus(status: Int) {
        if (100 == status) {
            mBinding.payStatTx.text = "支付成功"
            mBinding.payStatTx.setTextColor(Color.parseColor("#000000"))
            mBinding.value.setTextColor(Color.parseColor("#000000"))
        } else if (13 == status) {
            mBinding.value.setTextColor(Color.parseColor("#FF3B30"))
            mBinding.payStatTx.setTextColor(Color.parseColor("#FF3B30"))
            mBinding.payStatTx.text = "支付失败"
        }
    }

}
