/*
 * Binds search-history rows from the item's mData, reading every field null-safely, so a null item
 * or null data leaves the title and description empty.
 */
package app.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.model.SearchHistoryItemData

class SearchHistoryAdapter(layoutResId: Int) :
    BaseQuickAdapter<SearchHistoryItemData?, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, itemData: SearchHistoryItemData?) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val data = itemData?.mData
        tvTitle.text = data?.title
        // The time range is written only when both start and end times are non-empty; otherwise
        // only the label prefix is shown.
        if (!TextUtils.isEmpty(data?.startTime) && !TextUtils.isEmpty(data?.endTime)) {
            tvTime.text = "起始站首发时间：" + data?.startTime + "~" + data?.endTime
        } else {
            tvTime.text = "起始站首发时间："
        }

        tvDesc.text = data?.desc
    }
}
