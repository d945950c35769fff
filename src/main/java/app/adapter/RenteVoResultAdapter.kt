/*
 * Binds each route plan to a list row: a summary of duration, walking distance, stop count, cost
 * and boarding station, then a strip of step chips in a flexbox. Step chips are pooled. When a row
 * is recycled, its chips move into a shared queue, and obtainStepView reuses them before it
 * inflates new ones. Because of this, addSteps must reset every visual property of each chip it
 * binds. Detaching from the RecyclerView empties both the pool and the adapter's data.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.solvetro.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.flexbox.FlexboxLayout
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.RenteVoResultListItemBinding
import com.fenvolin.soltaria.model.RenteVoInfo
import com.fenvolin.soltaria.model.SubwayLine
import com.fenvolin.common.extension.px
import com.fenvolin.common.widget.roundcorner.RCRelativeLayout
import java.util.LinkedList
import java.util.Queue

/**
 * 路线规划结果列表适配器
 */
class RenteVoResultAdapter :
    BaseQuickAdapter<RenteVoInfo, BaseDataBindingHolder<RenteVoResultListItemBinding>>(
        R.layout.line_plan_result_list_item
    ) {
    /**
     * Shared first-in-first-out pool of detached step chips. onViewRecycled fills it,
     * obtainStepView drains it, and detaching clears it.
     */
    @JvmField
    val recycledViews: Queue<View> = LinkedList()

    /**
     * Builds the row text. For example, 12 stops, cost 3 and first departure "A" give "12站 • 3元 •
     * A上车".
     */
    override fun convert(
        holder: BaseDataBindingHolder<RenteVoResultListItemBinding>,
        item: RenteVoInfo
    ) {
        holder.dataBinding!!.tvCostTime.text = TimeUtils.formatSeconds(item.duration)
        holder.dataBinding!!.tvWalkDistance.text = item.walkDistance.toString() + "米"
        holder.dataBinding!!.tvTag.visibility = View.GONE
        val descBuilder = StringBuilder()
        // A stop count of zero drops the stop segment, so the text starts with the cost.
        if (item.totalBusStopCount != 0) {
            descBuilder.append(item.totalBusStopCount).append("站").append(" • ")
        }
        descBuilder.append(item.cost).append("元")
        val steps: List<RenteVoInfo.RenteVoStepInfo>? = item.steps
        // The boarding station always comes from steps[0], even when that step has type 5 and
        // addSteps does not draw it.
        if (steps != null && steps.isNotEmpty()) {
            val startStationName = steps[0].depName
            descBuilder.append(" • ").append(startStationName).append("上车")

        }
        holder.dataBinding!!.tvDesc.text = descBuilder.toString()
        addSteps(holder.dataBinding!!.flStep, steps)
    }

    fun obtainStepView(parent: ViewGroup): View {
        // poll returns null when the pool is empty, so a new chip is inflated. It is inflated
        // without attaching, because addSteps adds it to the container itself.
        val cacheView = recycledViews.poll()
        return cacheView
            ?: LayoutInflater.from(context).inflate(R.layout.line_plan_item_step_view, parent, false)
    }

    fun addSteps(container: FlexboxLayout, steps: List<RenteVoInfo.RenteVoStepInfo>?) {
        if (steps == null || steps.isEmpty()) {
            return
        }
        for (i in steps.indices) {
            val stepInfo = steps[i]
            // Type 5 steps get no chip. The arrow check below uses the raw index i, not the number
            // of chips already shown.
            if (stepInfo != null && stepInfo.stepType == 5) continue
            val view = obtainStepView(container)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            val ivArrow = view.findViewById<ImageView>(R.id.iv_arrow)
            val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)
            val vBottomBg = view.findViewById<View>(R.id.v_bottom_bg)
            val rcContainer = view.findViewById<View>(R.id.rc_container) as RCRelativeLayout
            // Radius and clipping are set again on every bind, because a pooled chip may come from
            // any row.
            rcContainer.setRadius(4.px)
            rcContainer.setClipBackground(true)
            ivArrow.visibility = if (i == 0) View.GONE else View.VISIBLE
            tvContent.text = stepInfo?.stepName
            // The step type picks the icon and bottom color: 1 uses the theme color with no icon,
            // 2 looks up the subway line, 3 is railway, 4 is taxi, and any other type gets the
            // default blue.
            when (stepInfo?.stepType) {
                1 -> {
                    ivIcon.visibility = View.GONE
                    vBottomBg.setBackgroundColor(context.resources.getColor(com.fenvolin.common.R.color.theme))
                }
                2 -> {
                    ivIcon.visibility = View.VISIBLE
                    val stepName = stepInfo?.stepName
                    if (stepName != null) {
                        setSubwayStyle(stepName, ivIcon, vBottomBg)
                    }
                }
                3 -> {
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.setImageResource(R.drawable.icon_railway_gray)
                    vBottomBg.setBackgroundColor(Color.parseColor("#4F679C"))
                }
                4 -> {
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.setImageResource(R.drawable.icon_taxi_dep)
                    val busStep = stepInfo?.originalData
                    val taxiItem = busStep?.taxi
                    if (taxiItem != null) {
                        // For taxi steps, the formatted ride duration replaces the step name as
                        // the chip text.
                        tvContent.text = TimeUtils.formatSeconds(taxiItem.duration.toLong())
                    }
                    vBottomBg.setBackgroundColor(Color.parseColor("#F67E32"))
                }
                else -> {
                    ivIcon.visibility = View.GONE
                    vBottomBg.setBackgroundColor(Color.parseColor("#15AFF7"))
                }
            }
            container.addView(view)
        }
    }

    /**
     * Takes the row's chips into the pool before removeAllViews detaches them. Reused chips
     * therefore have no parent when addSteps adds them to another row.
     */
    override fun onViewRecycled(holder: BaseDataBindingHolder<RenteVoResultListItemBinding>) {
        super.onViewRecycled(holder)
        val container: ViewGroup = holder.dataBinding!!.flStep
        val childCount = container.childCount
        if (childCount == 0) {
            return
        }
        for (index in 0 until childCount) {
            val itemView = holder.dataBinding!!.flStep.getChildAt(index)
            recycledViews.offer(itemView)
        }
        holder.dataBinding!!.flStep.removeAllViews()
    }


    /**
     * Applies the icon and color that SubwayLine.matchSubLine returns for the line name.
     * Color.parseColor throws if the color string is malformed.
     */
    fun setSubwayStyle(name: String, icon: ImageView, ivBackgroundColor: View) {
        val data = SubwayLine.matchSubLine(name)
        icon.setImageResource(data.imgRes)
        ivBackgroundColor.setBackgroundColor(Color.parseColor(data.color))
    }

    /**
     * Clears the pooled chips, which were inflated with this adapter's context, and the adapter's
     * data.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recycledViews.clear()
        data.clear()
    }

    fun updateType(type: String) {
        // No-op: the displayed steps do not depend on the route type.
    }
}
