/*
 * Binds one route step, a RenteVoStepInfo, into a list row. The row shows a walk or transfer
 * header, the departure and arrival names, and a summary of the first bus line: stop count,
 * duration, first and last times, and live SoltaRia status. Line details come from the
 * adapter-wide lineInfoMap() keyed by busLineId, and the expanded flag of each row lives in
 * expandedStates() keyed by index. Intermediate stop rows are taken from the recycledViews() pool
 * and handed back in recycle(). Because bind appends stop rows without clearing the container,
 * recycle() has to run before the next bind, or the rows from the previous step stay in place.
 */
package app.rentevo.adapter

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.route.RouteBusLineItem
import com.amap.api.services.route.RouteBusWalkItem
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.model.SoltaRia
import com.fenvolin.soltaria.model.RenteVoInfo.RenteVoStepInfo
import com.fenvolin.soltaria.model.SubwayLine
import com.fenvolin.common.R as CommonR
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.extension.radiusBg
import com.fenvolin.common.extension.ringBg
import app.adapter.RenteVoAdapter
import app.solvetro.SolveTroHelper
import app.solvetro.TimeUtils
import java.util.Objects

/**
 * 单条步骤的视图持有者
 */
class PlanStepViewHolder(itemView: View) : RenteVoAdapter.AdapterItem(itemView) {
    private val entranceLayout: LinearLayout = itemView.findViewById(R.id.ll_entrance)
    private val entrancePoint: View = itemView.findViewById(R.id.v_entrance_point)
    private val entranceName: TextView = itemView.findViewById(R.id.tv_entrance_name)
    private val lineView: View = itemView.findViewById(R.id.v_line)
    private val toText: TextView = itemView.findViewById(R.id.tv_to)
    private val depNameText: TextView = itemView.findViewById(R.id.tv_depname)
    private val lineInfoLayout: LinearLayout = itemView.findViewById(R.id.ll_line_info)
    private val lineIcon: ImageView = itemView.findViewById(R.id.iv_line)
    private val lineContentText: TextView = itemView.findViewById(R.id.tv_line_content)
    private val bottomBg: View = itemView.findViewById(R.id.v_bottom_bg)
    private val lineEndStopText: TextView = itemView.findViewById(R.id.tv_line_end_stop)
    private val soltaRiaLayout: LinearLayout = itemView.findViewById(R.id.ll_bus_live)
    private val soltaRiaIcon: ImageView = itemView.findViewById(R.id.iv_bus_live)
    private val soltaRiaText: TextView = itemView.findViewById(R.id.tv_bus_live)
    /**
     * Unlike the other views, totalStopDesc and stopContainer are not private, so code outside the
     * holder can reach them.
     */
    val totalStopDesc: TextView = itemView.findViewById(R.id.tv_total_stop_desc)
    private val lineTimeInfo: TextView = itemView.findViewById(R.id.tv_line_time_info)
    val stopContainer: LinearLayout = itemView.findViewById(R.id.ll_stop_container)
    private val arrNameText: TextView = itemView.findViewById(R.id.tv_arrname)
    private val depIcon: ImageView = itemView.findViewById(R.id.iv_dep)
    private val arrIcon: ImageView = itemView.findViewById(R.id.iv_arr)
    private val transView: View = itemView.findViewById(R.id.trans_view)
    /**
     * This view is looked up inside transView, not directly in itemView.
     */
    private val transDescText: TextView = transView.findViewById(R.id.tv_trans_desc)

    /**
     * Precondition: current and current.originalData must be non-null, because both are asserted
     * with !! further down. next is only used to build the transfer description.
     */
    override fun bind(current: RenteVoStepInfo?, next: RenteVoStepInfo?, index: Int, totalCount: Int) {
        val walkItem: RouteBusWalkItem? = current?.walk

        // Transfer indicator & walking description
        if (current?.isFirst == true) {
            // For the first step, the header and the entrance row appear only when a walk leg
            // exists. Later steps always show a transfer description built from this step and the
            // next one.
            transView.visibility = if (walkItem != null) View.VISIBLE else View.GONE
            entranceLayout.visibility = if (walkItem != null) View.VISIBLE else View.GONE
            val walkDesc = SolveTroHelper.describeWalk(walkItem)
            transDescText.text = walkDesc
        } else {
            transView.visibility = View.VISIBLE
            val transDesc = SolveTroHelper.describeTransfer(current, next)
            transDescText.text = transDesc
            entranceLayout.visibility = View.GONE
        }

        // Entrance name
        entranceName.text = getEntranceName()

        // Expanded state
        val isExpanded = expandedStates()?.get(index) == true
        val expandIconRes = if (isExpanded) R.drawable.icon_arrow_fold else R.drawable.icon_arrow_expand
        val expandDrawable = context.getDrawable(expandIconRes)
        // setCompoundDrawables does not size the drawable itself, so its bounds are set here from
        // its intrinsic size.
        expandDrawable?.setBounds(0, 0, expandDrawable.intrinsicWidth, expandDrawable.intrinsicHeight)
        totalStopDesc.setCompoundDrawables(null, null, expandDrawable, null)
        stopContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE

        // Stop views
        addStopViews(stopContainer, current!!)

        // Bus line info
        val busLineItem: RouteBusLineItem? = current.originalData!!.busLines?.takeIf { it.isNotEmpty() }?.get(0)
        if (busLineItem != null) {
            val stopCount = busLineItem.passStationNum
            val duration = busLineItem.duration.toLong()
            val firstTime = busLineItem.firstBusTime
            val lastTime = busLineItem.lastBusTime

            // The station count shown is passStationNum plus one, so 5 passed stations read as 6.
            // The duration goes through TimeUtils.formatSeconds.
            totalStopDesc.text = String.format("乘坐%d站(%s)", stopCount.plus(1), TimeUtils.formatSeconds(duration))

            val subwayLine = current.stepName?.let { SubwayLine.matchSubLine(it) }
            // For a matched subway line, the label gets the line's color as background at alpha 25
            // of 255 and as text color. For step type 1, bindStepTexts later overwrites this with
            // the theme color.
            subwayLine?.run {
                toText.radiusBg(color, 11)
                toText.background.alpha = 25
                toText.setTextColor(Color.parseColor(color))
            }

            lineTimeInfo.text = String.format("首%s 末%s", TimeUtils.formatTime(firstTime), TimeUtils.formatTime(lastTime))
            // The text is set even when one of the times is null, but the row stays hidden unless
            // both times exist.
            lineTimeInfo.visibility = if (firstTime != null && lastTime != null) View.VISIBLE else View.GONE
            lineEndStopText.text = SolveTroHelper.extractLineName(busLineItem)

            val soltaRiaResponse = getSoltaRia(busLineItem.busLineId)
            val stopNo = getStopNo(busLineItem.busLineId)
            bindSoltaRiaStatus(soltaRiaResponse, soltaRiaText, stopNo)

            // The live row is shown only for step type 1 that also has SoltaRia data for this
            // line.
            soltaRiaLayout.visibility = if (current.stepType == 1 && soltaRiaResponse != null) View.VISIBLE else View.GONE

            // The busLineId is stored in the tags so that the click listeners read the id at click
            // time rather than capturing it.
            lineInfoLayout.tag = busLineItem.busLineId
            soltaRiaLayout.tag = busLineItem.busLineId
        } else {
            soltaRiaLayout.visibility = View.GONE
        }

        bindStepTexts(current)

        totalStopDesc.setOnClickListener {
            // The listener reads the map again instead of the isExpanded captured above, so
            // repeated taps keep toggling. Writing the new value back makes the state survive a
            // rebind.
            val currentExpanded = expandedStates()?.get(index) == true
            val newExpanded = !currentExpanded
            stopContainer.visibility = if (newExpanded) View.VISIBLE else View.GONE
            expandedStates()?.put(index, newExpanded)
            val iconRes = if (newExpanded) R.drawable.icon_arrow_fold else R.drawable.icon_arrow_expand
            val drawable = context.getDrawable(iconRes)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            totalStopDesc.setCompoundDrawables(null, null, drawable, null)
        }

        lineInfoLayout.setOnClickListener { view ->
            val tag = view.tag
            // Navigation needs a String tag and a non-empty realLineId from lineInfoMap. The stop
            // id and line name are sent as empty strings when missing.
            if (tag is String) {
                val realLineId = getRealLineId(tag)
                if (realLineId.isEmpty()) return@setOnClickListener
                ARouter.getInstance().build("/bus_live/lineDetail")
                    .withString("station_id", getStopId(tag))
                    .withString("line_name", getLineName(tag))
                    .withString("line_id", getRealLineId(tag))
                    .navigation()
            }
        }

        soltaRiaLayout.setOnClickListener { view ->
            val tag = view.tag
            if (tag is String) {
                val realLineId = getRealLineId(tag)
                if (realLineId.isEmpty()) return@setOnClickListener
                ARouter.getInstance().build("/bus_live/lineDetail")
                    .withString("station_id", getStopId(tag))
                    .withString("line_name", getLineName(tag))
                    .withString("line_id", getRealLineId(tag))
                    .navigation()
            }
        }

        // The icon's drawable must be an AnimationDrawable, or the cast throws ClassCastException.
        // The animation starts even when the live row is hidden; recycle() stops it.
        val animationDrawable = Objects.requireNonNull(soltaRiaIcon).drawable as AnimationDrawable
        animationDrawable.start()
    }

    override fun recycle() {
        super.recycle()
        val animationDrawable = soltaRiaIcon.drawable
        if (animationDrawable is AnimationDrawable) {
            animationDrawable.stop()
        }
        // The children are read and pooled before removeAllViews, since clearing first would leave
        // nothing to hand back. An empty container returns early.
        val childCount = stopContainer.childCount
        if (childCount == 0) return
        for (i in 0 until childCount) {
            val child = stopContainer.getChildAt(i)
            recycledViews()?.offer(child)
        }
        stopContainer.removeAllViews()
    }

    /**
     * Step type 1 styles the row in the theme color and type 2 in the matched subway color. For
     * any other type, these views keep whatever the previous bind set, except bottomBg, lineIcon
     * and the line text.
     */
    private fun bindStepTexts(planStep: RenteVoStepInfo) {
        val stepType = planStep.stepType
        var isSubway = false
        // dotColor stays at the theme color unless a subway line with a color is matched.
        var dotColor = context.resources.getColor(CommonR.color.theme)

        when (stepType) {
            1 -> {
                lineView.setBackgroundColor(context.resources.getColor(CommonR.color.theme))
                depIcon.setImageResource(R.drawable.icon_bus_dep)
                arrIcon.ringBg(Color.WHITE, context.resources.getColor(CommonR.color.theme), getPx(16), getPx(2))
                toText.radiusBg(context.resources.getColor(CommonR.color.theme), 11)
                toText.background.alpha = 25
                toText.setTextColor(context.resources.getColor(CommonR.color.theme))
                depNameText.text = String.format("%s 公交站", planStep.depName)
                arrNameText.text = String.format("%s 公交站", planStep.arrName)
            }

            2 -> {
                val matchedLine = planStep.stepName?.let { SubwayLine.matchSubLine(it) }
                val lineInfo = matchedLine
                isSubway = true
                matchedLine?.run { lineIcon.setImageResource(imgRes) }
                // The color string is parsed with Color.parseColor, for example "#FF0000" gives
                // opaque red.
                lineInfo?.color?.let { dotColor = Color.parseColor(it) }
                bottomBg.setBackgroundColor(dotColor)
                lineInfo?.color?.let { colorStr ->
                    lineView.radiusBg(colorStr, getPx(10))
                }
                lineInfo?.let { depIcon.setImageResource(it.roundImgRes) }
                lineInfo?.color?.let { colorStr ->
                    arrIcon.ringBg("#FFFFFF", colorStr, getPx(16), getPx(2))
                }

                val entrance = planStep.entrance
                val exit = planStep.exit
                val depBuilder = StringBuilder()
                val arrBuilder = StringBuilder()
                // With depName "X" and an entrance named "A", the departure text becomes "X
                // 地铁站(A)"; without an entrance, the brackets are left out.
                depBuilder.append(planStep.depName).append(" 地铁站")
                arrBuilder.append(planStep.arrName).append(" 地铁站")
                entrance?.let { depBuilder.append("(").append(it.name).append(")") }
                exit?.let { arrBuilder.append("(").append(it.name).append(")") }
                depNameText.text = depBuilder.toString()
                arrNameText.text = arrBuilder.toString()
            }
        }

        // This runs after the when, so bus steps and unmatched lines get the theme color here as
        // well.
        bottomBg.setBackgroundColor(dotColor)
        lineIcon.visibility = if (isSubway) View.VISIBLE else View.GONE

        lineContentText.text = planStep.originalData?.busLines?.takeIf { it.isNotEmpty() }?.let { items ->
            items[0].busLineName.let { name ->
                if (name.contains("(")) name.substring(0, name.indexOf("(")) else name
            }
        } ?: ""
    }

    /**
     * All the lookups below read the same per-line map from lineInfoMap(). Each returns null or ""
     * when the map, the id, the entry or the key is absent. A present value of the wrong type
     * makes the cast throw.
     */
    private fun getSoltaRia(busLineId: String): SoltaRia? {
        if (lineInfoMap() == null || busLineId.isEmpty()) return null
        val info = lineInfoMap()!![busLineId]
        return if (info?.get("soltaRiaData") != null) info["soltaRiaData"] as SoltaRia else null
    }

    private fun getLineName(busLineId: String): String {
        if (lineInfoMap() == null || busLineId.isEmpty()) return ""
        val info = lineInfoMap()!![busLineId]
        return if (info?.get("lineName") != null) info["lineName"] as String else ""
    }

    private fun getRealLineId(busLineId: String): String {
        if (lineInfoMap() == null || busLineId.isEmpty()) return ""
        val info = lineInfoMap()!![busLineId]
        return if (info?.get("realLineId") != null) info["realLineId"] as String else ""
    }

    private fun getStopId(busLineId: String): String {
        if (lineInfoMap() == null || busLineId.isEmpty()) return ""
        val info = lineInfoMap()!![busLineId]
        return if (info?.get("stopId") != null) info["stopId"] as String else ""
    }

    private fun getStopNo(busLineId: String?): String {
        if (lineInfoMap() == null || busLineId.isNullOrEmpty()) return ""
        val info = lineInfoMap()!![busLineId]
        // toString lets stopNo be stored as any type, for example an Int.
        return if (info?.get("stopNo") != null) info["stopNo"].toString() else ""
    }

    private fun bindSoltaRiaStatus(soltaRiaResponse: SoltaRia?, view: TextView, stopNo: String?) {
        if (soltaRiaResponse == null) return
        try {
            // An empty or non-numeric stopNo makes toInt throw. The exception is caught below and
            // the text keeps its old value.
            val currentStopNo = (stopNo ?: "0").toInt()
            val busStopNo = soltaRiaResponse.busOrder
            // With stopNo "8" and busOrder 5, distance is 3 and the text reads "3站后". A distance
            // of 0 or less shows "已到站" when arrived is 1, and "即将到站" otherwise.
            val distance = currentStopNo - busStopNo
            val arriving = TextUtils.equals(soltaRiaResponse.arrived.toString(), "1")
            if (distance < 1) {
                view.text = if (arriving) "已到站" else "即将到站"
            } else {
                view.text = String.format(String.format("%d站后", distance))
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Adds one row per passed station, each with a gray point. Nothing is added when there is no
     * bus line or no station.
     */
    private fun addStopViews(container: LinearLayout, planStep: RenteVoStepInfo) {
        val routeItem = planStep.originalData?.busLines?.takeIf { it.isNotEmpty() }?.get(0)

        if (routeItem == null) return

        val stations = routeItem.passStations
        if (stations.isNullOrEmpty()) return

        SolveTroHelper.isSubway(routeItem)
        val stationCount = stations.size

        for (i in 0 until stationCount) {
            val station = stations[i]

            // Pooled rows are reused first; new ones are inflated with attachToRoot false, because
            // addView below attaches them.
            val stopView = obtainStopView(container)
            val pointView = stopView.findViewById<View>(R.id.v_point)
            val stationNameView = stopView.findViewById<TextView>(R.id.tv_stop_name)
            stationNameView.text = station.busStationName
            pointView.setBackgroundResource(R.drawable.point_gray)

            container.addView(stopView)
        }
    }

    private fun obtainStopView(parent: ViewGroup): View {
        val cached = recycledViews()?.poll()
        return cached ?: LayoutInflater.from(context).inflate(R.layout.line_plan_detail_stop_view, parent, false)
    }
}
