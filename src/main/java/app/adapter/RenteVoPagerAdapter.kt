/*
 * Builds one ViewPager page per route plan in plans. instantiateItem inflates a page and fills the
 * total time and a summary line, then addStepViews appends one inflated view per step into the
 * page's FlexboxLayout. Pages stay in viewList, keyed by position, from instantiateItem until
 * destroyItem removes them, so viewAt only reaches pages the pager currently holds.
 * isViewFromObject compares by identity because instantiateItem returns the page view itself as
 * the key object.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.solvetro.TimeUtils
import com.google.android.flexbox.FlexboxLayout
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.model.RenteVoInfo
import com.fenvolin.soltaria.model.SubwayLine
import com.fenvolin.common.extension.px
import com.fenvolin.common.widget.roundcorner.RCRelativeLayout

class RenteVoPagerAdapter(
    val context: Context,
    val plans: List<RenteVoInfo>
) : PagerAdapter() {
    private val inflater = LayoutInflater.from(context)
    private val viewList = SparseArray<ViewGroup>()
    /**
     * Returns the page stored for this position; positions the pager has destroyed or not yet
     * created are absent from viewList.
     */
    fun viewAt(position: Int): View {
        return viewList[position]
    }

    /**
     * 方案具体内容区域
     */
    private fun addStepViews(layout: FlexboxLayout, steps: List<RenteVoInfo.RenteVoStepInfo>?) {
        // Null or empty step lists add nothing, leaving the page's step area empty.
        if (steps == null || steps.isEmpty()) {
            return
        }

        for (i in steps.indices) {
            val stepInfo = steps[i]
            val type = stepInfo.stepType

            val stepLayout =
                LayoutInflater.from(context)
                    .inflate(R.layout.line_plan_item_step_detail_view, layout, false)
            val tvContent = stepLayout.findViewById<TextView>(R.id.tv_content)
            val ivArrow = stepLayout.findViewById<ImageView>(R.id.iv_arrow)
            val ivIcon = stepLayout.findViewById<ImageView>(R.id.iv_icon)
            val vLineBg = stepLayout.findViewById<View>(R.id.v_bottom_bg)
            //步关信息
            val llStepInfo = stepLayout.findViewById<View>(R.id.ll_walk)
            val ivWalkArrow = stepLayout.findViewById<View>(R.id.iv_walk_arrow)

            //圆角容器
            val rcContainer = stepLayout.findViewById<RCRelativeLayout>(R.id.rc_container)
            rcContainer.setRadius(4.px)
            rcContainer.setClipBackground(true)

            // The leading arrow is hidden on the first step only, so arrows appear between
            // consecutive steps.
            ivArrow.visibility = if (i == 0) View.GONE else View.VISIBLE
            tvContent.text = stepInfo.stepName

            // Its presence alone decides the walk row's visibility at the end of the loop.
            val walkItem = stepInfo.originalData?.walk

            // Each type sets the icon, container visibility and bottom-bar colour. Unlisted types
            // fall to else, which hides the icon and keeps the layout's default container
            // visibility.
            when (type) {
                1 -> {
                    llStepInfo.visibility = View.GONE
                    rcContainer.visibility = View.VISIBLE
                    ivIcon.visibility = View.GONE
                    vLineBg.setBackgroundColor(context.resources.getColor(com.fenvolin.common.R.color.theme))
                }
                2 -> {
                    llStepInfo.visibility = View.GONE
                    rcContainer.visibility = View.VISIBLE
                    ivIcon.visibility = View.VISIBLE
                    // The step name is matched to a SubwayLine, which supplies both the icon and
                    // the colour string. With no match, the icon stays visible with the layout's
                    // own image.
                    val subwayLine = stepInfo.stepName?.let { SubwayLine.matchSubLine(it) }
                    subwayLine?.let {
                        ivIcon.setImageResource(it.imgRes)
                    }
                    // With no matched line the background keeps whatever the layout set.
                    subwayLine?.let {
                        vLineBg.setBackgroundColor(Color.parseColor(it.color))
                    }
                }
                3 -> {
                    llStepInfo.visibility = View.GONE
                    rcContainer.visibility = View.VISIBLE
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.setImageResource(R.drawable.icon_railway_gray)
                    vLineBg.setBackgroundColor(Color.parseColor("#4F679C"))
                }
                4 -> {
                    llStepInfo.visibility = View.GONE
                    rcContainer.visibility = View.VISIBLE
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.setImageResource(R.drawable.icon_taxi_new)
                    val taxiItem = stepInfo.originalData?.taxi
                    // With taxi data, the step text becomes the formatted taxi duration instead of
                    // the step name; without it, the name stays.
                    if (taxiItem != null) {
                        val timeDesc = TimeUtils.formatSeconds(taxiItem.duration.toLong())
                        tvContent.text = timeDesc
                    }
                    vLineBg.setBackgroundColor(Color.parseColor("#F67E32"))
                }
                5 -> {
                    // This type shows no rounded container; only the walk row can remain,
                    // depending on walkItem below.
                    rcContainer.visibility = View.GONE
                    ivWalkArrow.visibility = View.GONE
                }
                else ->{
                    ivIcon.visibility = View.GONE
                    vLineBg.setBackgroundColor(Color.parseColor("#15AFF7"))
                }
            }

            // Overrides the GONE set in the branches above: for any step type, the walk row shows
            // exactly when originalData.walk is non-null.
            llStepInfo.visibility = if(walkItem!=null)View.VISIBLE else View.GONE
            layout.addView(stepLayout)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removing the viewList entry as well means viewAt no longer returns this page.
        container.removeView(`object` as View)
        viewList.remove(position)
    }

    override fun getCount(): Int {
        return plans.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val renteVoInfo = plans[position]
        // Inflated without a parent, then added to the container below; the same view is returned
        // as the page's key object.
        val planView = inflater.inflate(R.layout.layout_plan_selected, null, false) as ViewGroup
        val travelTimeTv = planView.findViewById<TextView>(R.id.travel_time)
        val travelInfoTv = planView.findViewById<TextView>(R.id.travel_info)
        val renteVoFl = planView.findViewById<FlexboxLayout>(R.id.fl_step)
        val travelTimeStr = String.format("全程约%s", TimeUtils.formatSeconds(renteVoInfo.duration))
        travelTimeTv.text = travelTimeStr
        val infoSb = StringBuilder()
        // The stop count is added only when non-zero. With 5 stops the line begins "5站 • " before
        // the cost; with 0 it begins with the cost.
        if (renteVoInfo.totalBusStopCount != 0) {
            infoSb.append(renteVoInfo.totalBusStopCount)
            infoSb.append("站")
            infoSb.append(" • ")
        }
        infoSb.append(renteVoInfo.cost).append("元")

        val steps = renteVoInfo.steps
        // When steps exist, the first step's departure name is appended as the boarding point.
        if (!steps.isNullOrEmpty()) {
            val firstStep = steps[0]
            val firstLineName = firstStep.depName
            infoSb.append(" • ")
            infoSb.append(firstLineName)
            infoSb.append("上车")
        }

        travelInfoTv.text = infoSb
        addStepViews(renteVoFl, steps)
        container.addView(planView)
        viewList.put(position, planView)
        return planView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
