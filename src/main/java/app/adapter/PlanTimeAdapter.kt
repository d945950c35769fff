/*
 * Shows planned start times, coloured by where each row sits relative to selectedPosition: rows
 * before it take one colour, the selected row a second and the rest a third.
 */
package app.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.model.PlanTime

class PlanTimeAdapter(layoutResId: Int) :
    BaseQuickAdapter<PlanTime, BaseViewHolder>(layoutResId) {

    /**
     * -1 means no selection: no row index is below or equal to it, so every row takes the else
     * colour.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, itemData: PlanTime) {
        val tvPlanTime = holder.getView<TextView>(R.id.tv_plan_time)
        // With selection 3, rows 0–2 take the first colour, row 3 the second, and rows 4 onward
        // the third.
        val position = getItemPosition(itemData)
        tvPlanTime.text = itemData.planStartTime

        when {
            position < selectedPosition -> {
                //被选中的item以前的item
                tvPlanTime.setTextColor(Color.parseColor("#8CA0A8BA"))
            }
            selectedPosition == position -> {
                tvPlanTime.setTextColor(Color.parseColor("#007DFF"))
                //被选中的item
            }
            else -> {
                tvPlanTime.setTextColor(Color.parseColor("#000000"))
            }
        }
    }


    /**
     * 设置被选中的item
     */
    fun setSelectedPosition(position: Int) {
        // Only stores the index; rows already on screen keep their colours until they are bound
        // again.
        selectedPosition = position
    }
}
