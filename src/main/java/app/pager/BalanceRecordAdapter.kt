/*
 * Binds one balance record per list row, choosing an icon, label, signed amount and status text
 * from the record's type and status fields, then writing its creation time through DateUtil.
 * BaseQuickAdapter calls convert for each row with the item at that position, and convert sets
 * every displayed value itself, using formatAmount to turn amount strings into two-decimal text.
 */
package app.pager

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.code.R
import com.fenvolin.code.model.BalanceRecord
import com.fenvolin.common.utils.DateUtil

class BalanceRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<BalanceRecord, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: BalanceRecord) {
        val transTime = holder.getView<TextView>(R.id.trans_time)
        val payValue = holder.getView<TextView>(R.id.pay_value)
        val transType = holder.getView<TextView>(R.id.trans_type)
        val payResult = holder.getView<TextView>(R.id.pay_result)
        val payMode = holder.getView<ImageView>(R.id.pay_mode)
        // Type 1 shows a plus-signed tranAmtYuan and type 2 a minus-signed amount; for any other
        // type only the time at the end is set.
        if (item.type == 1) {
            payMode.setImageResource(R.drawable.rechargege_icon)
            transType.text = "账户充值"
            payValue.text = "+" + formatAmount(item.tranAmtYuan)
            payValue.setTextColor(Color.parseColor("#FC8653"))
            // orderStat is compared as a string; a value other than "1", "2" or "3" leaves
            // payResult as it was.
            when (item.orderStat) {
                "1" -> {
                    payResult.text = "充值中"
                    payResult.setTextColor(Color.parseColor("#80222222"))
                }
                "2" -> {
                    payResult.text = "充值成功"
                    payResult.setTextColor(Color.parseColor("#80222222"))
                }
                "3" -> {
                    payResult.text = "充值失败"
                    payResult.setTextColor(Color.parseColor("#FE6D12"))
                }
            }
        } else {
            if (item.type == 2) {
                payMode.setImageResource(R.drawable.withdraw_icon)
                transType.text = "余额提现"
                // orderPrice is divided by 100 before formatting; a null orderPrice is passed as
                // null, which formatAmount turns into an empty string.
                payValue.text = "-" + formatAmount(item.orderPrice?.div(100)?.toString())
                payValue.setTextColor(Color.parseColor("#000000"))
                // checkStatus sets a first status text, and payStatus is consulted only when
                // checkStatus is 1.
                when (item.checkStatus) {
                    0 -> {
                        payResult.text = "审核中"
                        payResult.setTextColor(Color.parseColor("#007DFF"))
                    }
                    1 -> {
                        when (item.payStatus) {
                            0 -> {
                                payResult.text = "退款中"
                                payResult.setTextColor(Color.parseColor("#007DFF"))
                            }
                            1 -> {
                                payResult.text = "退款成功"
                                payResult.setTextColor(Color.parseColor("#838DA3"))
                            }
                            2 -> {
                                payResult.text = "退款失败"
                                payResult.setTextColor(Color.parseColor("#FE6D12"))
                            }
                        }
                    }
                    2 -> {
                        payResult.text = "审核不通过"
                        payResult.setTextColor(Color.parseColor("#FE6D12"))
                    }
                }
                // This runs after the checkStatus block, so an orderStat of "1", "2", "3", "4" or
                // "6" overwrites the text and color set there; for example checkStatus 0 with
                // orderStat "3" ends as 提现失败.
                if (item.orderStat == "1") {
                    payResult.text = "提现中"
                    payResult.setTextColor(Color.parseColor("#80222222"))
                } else if (item.orderStat == "2") {
                    payResult.text = "提现成功"
                    // When orderStat is "2", the amount set above from orderPrice is replaced by
                    // tranAmtYuan.
                    payValue.text = "-" + formatAmount(item.tranAmtYuan)
                    payResult.setTextColor(Color.parseColor("#80222222"))
                } else if (item.orderStat == "3" || item.orderStat == "6") {
                    payResult.text = "提现失败"
                    payResult.setTextColor(Color.parseColor("#FE6D12"))
                } else if (item.orderStat == "4") {
                    payResult.text = "提现撤销"
                    payResult.setTextColor(Color.parseColor("#33222222"))
                }
            }
        }
        // This runs for every record, whatever its type, after the branches above.
        transTime.text = DateUtil.getStringDateWithMDHS(item.createTime)
    }

    /**
     * Returns an empty string for null or empty input; otherwise it parses the text as a double
     * and formats it with two decimals, so "12.5" gives "12.50" and "3" gives "3.00". Text that is
     * not a number makes Double.valueOf throw, and String.format uses the default locale's decimal
     * separator.
     */
    fun formatAmount(value: String?): String {
        if (TextUtils.isEmpty(value)) {
            return ""
        }
        val doubleValue = java.lang.Double.valueOf(value)
        return String.format("%.2f", doubleValue)
    }
}
