/*
 * Lists bus ride payments grouped under one header per category. convert shows or hides a category
 * row, and bindChildren rebuilds that row's container with one inflated view per TakeBusRecord.
 * Each child view gets its own click listener, which opens a detail screen through SchemeManager
 * and passes the record along. Amounts are divided by 100 and formatted with two decimals.
 */
package app.pager

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.code.R
import com.fenvolin.code.model.TakeBusRecord
import com.fenvolin.code.model.TakeBusRecordCategory
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.utils.DateUtil

import java.text.DecimalFormat

class TakeBusRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<TakeBusRecordCategory, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: TakeBusRecordCategory) {
        val ll_layout = holder.getView<LinearLayout>(R.id.ll_layout)
        val tv_header = holder.getView<TextView>(R.id.tv_header)
        val ll_container = holder.getView<LinearLayout>(R.id.ll_container)
        val mCategoryItem = item.getmCategoryItem()
        // A category with a null or empty item list is set to GONE, so it takes no space in the
        // list.
        if (null != mCategoryItem && !mCategoryItem.isEmpty()) {
            ll_layout.setVisibility(View.VISIBLE)
            tv_header.setText(item.getmCategoryName())
            bindChildren(ll_container, mCategoryItem)
        } else {
            ll_layout.setVisibility(View.GONE)
        }
    }

    fun bindChildren(parent: LinearLayout, mCategoryItem: List<TakeBusRecord>) {
        // Clearing first is needed because a recycled row still holds the children of an earlier
        // category; without it, records would pile up.
        if (parent.getChildCount() > 0) {
            parent.removeAllViews()
        }
        for (item in mCategoryItem) {
            val itemView = View.inflate(parent.context, R.layout.item_take_bus, null)
            itemView.setOnClickListener(TakeBusRecordClickListener(item))
            val transType = itemView.findViewById<TextView>(R.id.trans_type)
            val transTime = itemView.findViewById<TextView>(R.id.trans_time)
            val payResult = itemView.findViewById<TextView>(R.id.pay_result)
            val tv_money = itemView.findViewById<TextView>(R.id.tv_money)
            transTime.setText(DateUtil.getStringDateWithMDHS(item.actualOrderTime))
            transType.setText("太原电子公交卡")
            // Only statuses 100 and 13 set a result label; any other status keeps the freshly
            // inflated layout's default text.
            if (100 == item.status) {
                payResult.setText("支付成功")
                payResult.setTextColor(Color.parseColor("#999999"))
            } else if (13 == item.status) {
                payResult.setText("支付失败")
                payResult.setTextColor(Color.parseColor("#FF3B30"))
            }
            // payPrice is divided by 100.0, so 250 becomes "2.5", which formatMoney renders as
            // "2.50" and the row shows as "- 2.50".
            val amount = (item.payPrice / 100.0).toString()
            tv_money.setText("- " + formatMoney(amount, "#0.00"))
            parent.addView(itemView)
        }
    }

    class TakeBusRecordClickListener(private val record: TakeBusRecord) : View.OnClickListener {
        override fun onClick(view: View) {
            // The record goes into a map keyed "TakeBusRecord", which is passed as the title
            // argument.
            SchemeManager.startCommonJump("/code/BalanceRecordDetailActivity", title = mapOf("TakeBusRecord" to record))
        }
    }

    fun formatMoney(text: String, decimalFormat: String): String {
        val decimal = DecimalFormat(decimalFormat)
        var amount = 0.00
        try {
            amount = text.toDouble()
        } catch (e: Exception) {
        }
        return decimal.format(amount)
    }
}
