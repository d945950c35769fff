package app.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.utils.DateUtil
import com.fenvolin.shaoxing.R

class NoticeAdapter(layoutResId: Int)  :BaseQuickAdapter<ConfigBlock, BaseViewHolder>(layoutResId)  {

    override fun convert(holder: BaseViewHolder, item: ConfigBlock) {

        val noticeTitle = holder.getView<TextView>(R.id.notice_title)
        val noticeContent = holder.getView<TextView>(R.id.notice_content)
        val noticeDate = holder.getView<TextView>(R.id.notice_date)
        val noticePoint = holder.getView<ImageView>(R.id.notice_point)
        val noticeLLTime = holder.getView<LinearLayout>(R.id.ll_time)

        noticeTitle.text = item.title ?:""
        noticeContent.text = item.description ?:""

        // The time row is hidden when createTime is null. Otherwise updateTime must be non-null
        // and match yyyy_MM_dd_HH_mm_ss, or it throws.
        if (item.createTime==null){
            noticeLLTime.visibility = View.GONE
        }else{
            noticeLLTime.visibility = View.VISIBLE
            noticeDate.text =DateUtil.getCreateTimeText(DateUtil.yyyy_MM_dd_HH_mm_ss.parse(item.updateTime!!))
        }
        // A null pointFlag counts as false. INVISIBLE keeps the dot's space so the row layout does
        // not shift.
        if (item.pointFlag==true){
            noticePoint.visibility = View.VISIBLE
        }else{
            noticePoint.visibility = View.INVISIBLE
        }

    }
}
