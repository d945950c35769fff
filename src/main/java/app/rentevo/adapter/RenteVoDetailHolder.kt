/*
 * Binds one transit step of a route plan (a bus step when stepType is 1, a subway step when it is
 * 2) into a recycled list item. It fills in the walk or transfer text, the boarding and alighting
 * stop names, the chosen line, the stop count and duration, the first and last times, the live
 * arrival text and a collapsible list of passed stations. bind resolves the chosen line from the
 * adapter's selectedLineId(), draws the stations, and then lets bindStepInfo style the step.
 * recycle stops the icon animation that bind started and returns station views to the shared
 * recycledViews() pool. Per-line extras come from lineInfoMap() keyed by busLineId. Picking
 * another line only posts its busLineId on LiveDataBus, while tapping the line opens the
 * line-detail route.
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
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.model.SoltaRia
import com.fenvolin.soltaria.model.RenteVoInfo
import com.fenvolin.soltaria.model.SubwayLine
import com.fenvolin.common.R as CommonR
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.px
import com.fenvolin.common.extension.radiusBg
import com.fenvolin.common.extension.ringBg
import com.fenvolin.common.extension.margin
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import app.adapter.RenteVoAdapter
import app.soltaria.api.CommonlyAddressApi
import app.solvetro.SolveTroHelper
import app.solvetro.TimeUtils
import java.util.Objects

class RenteVoDetailHolder constructor(itemView: View) : RenteVoAdapter.AdapterItem(itemView) {
    /**
     * Index into the step's busLines. bind first sets it from its selectedLine argument, then
     * replaces it with the index found for selectedLineId(), and the line picker can change it
     * again.
     */
    private var selectedLineIndex = 0
    private var entranceLayout = itemView.findViewById<LinearLayout>(R.id.ll_entrance)
    private var entrancePoint = itemView.findViewById<View>(R.id.v_entrance_point)
    private var entranceName = itemView.findViewById<TextView>(R.id.tv_entrance_name)

    private var lineView = itemView.findViewById<View>(R.id.v_line)
    private var toText = itemView.findViewById<TextView>(R.id.tv_to)
    private var depNameText = itemView.findViewById<TextView>(R.id.tv_depname)
    private var lineInfoLayout = itemView.findViewById<LinearLayout>(R.id.ll_line_info)
    private var lineIcon = itemView.findViewById<ImageView>(R.id.iv_line)
    private var lineContentText = itemView.findViewById<TextView>(R.id.tv_line_content)
    private var otherLineText = itemView.findViewById<TextView>(R.id.tv_other_line_content)
    private var endLineInfoLayout = itemView.findViewById<LinearLayout>(R.id.ll_end_line_info)
    private var bottomBgView = itemView.findViewById<View>(R.id.v_bottom_bg)
    private var lineEndStopText = itemView.findViewById<TextView>(R.id.tv_line_end_stop)
    private var soltaRiaLayout = itemView.findViewById<LinearLayout>(R.id.ll_bus_live)
    private var soltaRiaIcon = itemView.findViewById<ImageView>(R.id.iv_bus_live)
    private var soltaRiaText = itemView.findViewById<TextView>(R.id.tv_bus_live)
    private var totalStopDescText = itemView.findViewById<TextView>(R.id.tv_total_stop_desc)
    private var lineTimeInfoText = itemView.findViewById<TextView>(R.id.tv_line_time_info)
    private var stopContainer = itemView.findViewById<LinearLayout>(R.id.ll_stop_container)

    private var arrNameText = itemView.findViewById<TextView>(R.id.tv_arrname)
    private var depIconView = itemView.findViewById<ImageView>(R.id.iv_dep)
    private var arrIconView = itemView.findViewById<ImageView>(R.id.iv_arr)

    private var transView = itemView.findViewById<View>(R.id.trans_view)
    /**
     * Looked up inside transView rather than itemView, so it is the description row of the
     * transfer block.
     */
    private var transDescText = transView.findViewById<TextView>(R.id.tv_trans_desc)

    /**
     * Maps a cleaned line name chosen in the picker back to its position in data. It returns the
     * first item whose cleaned name matches, and 0 when nothing matches or data is null or empty.
     */
    private fun findLineIndex(
        lineId: String?, data: List<RouteBusLineItem>?
    ): Int {
        var result = 0
        if (data != null && data.isNotEmpty()) {
            for (item in data) {
                if (lineId == getCleanLineName(item)) {
                    // indexOf returns the first item equal to this one, which is this item unless
                    // an earlier entry compares equal.
                    result = data.indexOf(item)
                    break
                }
            }
        }
        return result
    }

    /**
     * Drops everything from the first "(" onwards, so a busLineName of "K1(A--B)" becomes "K1". A
     * name without "(" is returned whole.
     */
    private fun getCleanLineName(item: RouteBusLineItem): String {
        var lineId = item.busLineName
        if (lineId.contains("(")) {
            lineId = lineId.substring(0, lineId.indexOf("("))
        }
        return lineId
    }

    /**
     * Builds the picker labels. Cleaned names that are empty are skipped, so label positions can
     * drift from data positions, which is why findLineIndex matches by name instead of by
     * position.
     */
    private fun getLineNames(data: List<RouteBusLineItem>?): MutableList<String> {
        val lineNames = mutableListOf<String>()
        if (data != null && data.isNotEmpty()) {
            for (item in data) {
                val lineName = getCleanLineName(item)
                if (!TextUtils.isEmpty(lineName)) {
                    lineNames.add(lineName)
                }
            }
        }
        return lineNames
    }

    /**
     * Returns the position of the line whose busLineId equals lineId. It falls back to 0 for an
     * empty id, null or empty data, or no match, so the first line is the default choice.
     */
    private fun findLineIndexById(data: List<RouteBusLineItem>?, lineId: String?): Int {
        if (TextUtils.isEmpty(lineId)) return 0
        if (data != null && data.isNotEmpty()) {
            for (i in data.indices) {
                if (lineId == data[i].busLineId) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * Reuses a station view taken from the shared pool when one is queued, otherwise inflates a
     * new one. attachToRoot is false because renderStops adds the view itself.
     */
    private fun obtainStopView(parent: ViewGroup?): View {
        var stopView = recycledViews()?.poll()
        if (stopView == null) {
            stopView = LayoutInflater.from(context)
                .inflate(R.layout.line_plan_detail_stop_view, parent, false)
        }
        return stopView!!
    }

    override fun bind(
        prevStep: RenteVoInfo.RenteVoStepInfo?,
        nextStep: RenteVoInfo.RenteVoStepInfo?,
        itemPosition: Int,
        selectedLine: Int
    ) {
        // Stored before renderStops runs, because renderStops reads this field to choose which
        // line's stations to draw.
        selectedLineIndex = selectedLine
        val walk = prevStep?.walk
        // A first step shows only its walk leg, and the block plus the entrance row are hidden
        // when there is no walk. Any later step shows the transfer between the previous and next
        // steps and never shows the entrance row.
        if (null != prevStep && prevStep.isFirst) {
            transView.visibility = if (null == walk) View.GONE else View.VISIBLE
            entranceLayout.visibility = if (null == walk) View.GONE else View.VISIBLE
            transDescText.text = SolveTroHelper.describeWalk(walk)
        } else {
            transView.visibility = View.VISIBLE
            val transDesc = SolveTroHelper.describeTransfer(prevStep, nextStep)
            transDescText.text = transDesc
            entranceLayout.visibility = View.GONE
        }
        entranceName.text = getEntranceName()
        // The expanded flag lives in the adapter's expandedStates() keyed by position, so it
        // survives rebinding. A position with no entry counts as collapsed.
        val isOpen = expandedStates()?.get(itemPosition) ?: false
        val expandDrawable = context.getDrawable(
            if (isOpen) R.drawable.icon_arrow_fold else R.drawable.icon_arrow_expand
        )
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // the intrinsic size first, otherwise the arrow would not appear.
        expandDrawable?.setBounds(
            0, 0, expandDrawable.intrinsicWidth, expandDrawable.intrinsicHeight
        )
        totalStopDescText.setCompoundDrawables(null, null, expandDrawable, null)
        stopContainer.visibility = if (isOpen) View.VISIBLE else View.GONE
        // prevStep must be non-null here. From this point on it is treated as non-null, and its
        // originalData must be non-null as well.
        renderStops(
            stopContainer,
            prevStep!!
        )
        val busLines = prevStep.originalData!!.busLines
        if (busLines != null && busLines.isNotEmpty()) {
            // The adapter's selectedLineId() overrides the index passed in. An unknown or empty id
            // falls back to the first line.
            selectedLineIndex = findLineIndexById(
                busLines,
                selectedLineId()
            )
            val line = busLines[selectedLineIndex]
            val stopNum = line.passStationNum
            val during = line.duration.toLong()
            val firstTime = line.firstBusTime
            val lastTime = line.lastBusTime
            // passStationNum is incremented before display, so a line with 5 passed stations is
            // shown as 6 stops, followed by the formatted duration.
            val stopDesc =
                String.format("乘坐%d站(%s)", stopNum + 1, TimeUtils.formatSeconds(during))
            totalStopDescText.text = stopDesc
            // Tints the tag with the matched subway colour at alpha 25 out of 255. For bus steps,
            // bindStepInfo later replaces this with the theme colour because it runs afterwards.
            val color = prevStep.stepName?.let { SubwayLine.matchSubLine(it) }?.color
            if (color != null) {
                toText.radiusBg(color, 11)
                toText.background.alpha = 25
                toText.setTextColor(Color.parseColor(color))
            }
            lineTimeInfoText.text = String
                .format(
                    "首%s 末%s", TimeUtils.formatTime(firstTime),
                    TimeUtils.formatTime(lastTime)
                )
            // The text is always formatted, but the row is hidden when either the first or the
            // last time is missing.
            lineTimeInfoText.visibility = if (firstTime == null || lastTime == null) View.GONE else View.VISIBLE
            lineEndStopText.text = SolveTroHelper.extractLineName(line)
            val soltaRia = getSoltaRia(line.busLineId)
            bindArrivalText(soltaRia, soltaRiaText, getStopNo(line.busLineId))
            // Arrival info shows only for bus steps that have arrival data in lineInfoMap(). This
            // also covers bindArrivalText returning early without touching the text.
            soltaRiaLayout.visibility =
                if (prevStep.stepType == 1 && null != soltaRia) View.VISIBLE else View.GONE
            // The busLineId stored in both tags is what onLineClick reads to look up the line's
            // extras.
            lineInfoLayout.tag = line.busLineId
            soltaRiaLayout.tag = line.busLineId
        } else {
            soltaRiaLayout.visibility = View.GONE
        }
        bindStepInfo(prevStep)
        // The listener reads busLines again when clicked and opens the picker only when at least
        // one line exists.
        otherLineText.setOnClickListener {
            val otherBusLines = prevStep.originalData?.busLines
            if (otherBusLines != null && otherBusLines.size > 0) {
                showLinePicker(otherBusLines)
            }
        }
        totalStopDescText.setOnClickListener {
            // Reads the current state at click time rather than the value captured at bind, then
            // flips it and writes it back, so the arrow, the visibility and the stored state stay
            // in step.
            val opened = expandedStates()?.get(itemPosition) ?: false
            val expand = !opened
            stopContainer.visibility = if (expand) View.VISIBLE else View.GONE
            expandedStates()?.put(itemPosition, expand)
            val dr = context.getDrawable(
                if (expand) R.drawable.icon_arrow_fold else R.drawable.icon_arrow_expand
            )
            dr?.setBounds(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
            totalStopDescText.setCompoundDrawables(null, null, dr, null)
        }
        lineInfoLayout.setOnClickListener { onLineClick(it) }
        soltaRiaLayout.setOnClickListener { onLineClick(it) }
        // The icon's drawable must be an AnimationDrawable; it is started on every bind and
        // stopped in recycle.
        val rotateDrawable = Objects.requireNonNull(soltaRiaIcon).drawable
        (rotateDrawable as AnimationDrawable).start()
    }

    /**
     * The clicked view's tag must be a busLineId String; other tags are ignored. A line with a
     * mapped realLineId navigates at once; otherwise the real id is fetched first.
     */
    private fun onLineClick(view: View) {
        val lineId = view.tag
        if (lineId is String) {
            val realLineId = getRealLineId(lineId)
            if (!TextUtils.isEmpty(realLineId)) {
                ARouter.getInstance()
                    .build("/bus_live/lineDetail")
                    .withString("station_id", getStopId(lineId))
                    .withString("line_name", getLineName(lineId))
                    .withString("line_id", getRealLineId(lineId))
                    .navigation()
            } else {
                requestLineDetail(lineId)
            }
        }
    }

    /**
     * Exchanges the line id for a real line id through the API. Navigation happens only if a
     * non-empty id comes back, and nothing happens otherwise.
     */
    private fun requestLineDetail(amapLineId: String) {
        val params: Map<String, Any> =
            BaseRequestParam().addCommonParamWithMap(
                mapOf("amapId" to amapLineId, "cityCode" to "0575")
            )
        val observable = ApiClient.instance!!.createRetrofit(
            CommonlyAddressApi::class
        ).getExchangeId(params)
        observable.compose(NetworkScheduler.compose()).subscribeData({
            // The response id gates navigation and is passed on as the real line id. The other
            // extras are still read from lineInfoMap.
            val lineId = it?.realLineId ?: ""
            if (!TextUtils.isEmpty(lineId)) {
                ARouter.getInstance()
                    .build("/bus_live/lineDetail")
                    .withString("station_id", getStopId(amapLineId))
                    .withString("line_name", getLineName(amapLineId))
                    .withString("line_id", lineId)
                    .navigation()
            }
        })
    }

    /**
     * Styles the step by type. Type 1 uses the theme colour and "公交站" names. Type 2 uses the
     * matched subway line's icon and colour and "地铁站" names with entrance and exit in brackets.
     * Any other type leaves those views as they are. After that, the other-line hint and the line
     * name are set for every type.
     */
    private fun bindStepInfo(busInfo: RenteVoInfo.RenteVoStepInfo) {
        val stepType = busInfo.stepType
        var color = context.resources.getColor(CommonR.color.theme)
        var isShowLineIcon = false
        when (stepType) {
            1 -> {
                lineView.setBackgroundColor(context.resources.getColor(CommonR.color.theme))
                depIconView.setImageResource(R.drawable.icon_bus_dep)
                arrIconView.ringBg(
                    Color.WHITE,
                    context.resources.getColor(CommonR.color.theme),
                    16.px,
                    2.px
                )
                toText.radiusBg(
                    context.resources.getColor(CommonR.color.theme),
                    11
                )
                toText.background.alpha = 25
                toText.setTextColor(context.resources.getColor(CommonR.color.theme))

                depNameText.text =
                    String.format("%s 公交站", busInfo.depName)
                arrNameText.text =
                    String.format("%s 公交站", busInfo.arrName)
            }
            2 -> {
                // The subway line is matched from stepName. With no match, the icons and lineView
                // keep whatever they last showed.
                val subLine = busInfo.stepName?.let { SubwayLine.matchSubLine(it) }
                if (null != subLine) lineIcon.setImageResource(
                    subLine.imgRes
                )
                // Runs only when a subway line matched; otherwise the theme colour is kept.
                subLine?.color?.let { color = Color.parseColor(it) }
                bottomBgView.setBackgroundColor(color)
                isShowLineIcon = true
                if (null != subLine) subLine.color?.let { lineView.radiusBg(it, 10.px) }
                if (null != subLine) depIconView.setImageResource(subLine.roundImgRes)
                if (null != subLine) {
                    subLine.color?.let {
                        arrIconView.ringBg(
                            "#FFFFFF",
                            it, 16.px, 2.px
                        )
                    }
                }
                val entrance = busInfo.entrance
                val exit = busInfo.exit
                val startSb = StringBuilder()
                val endSb = StringBuilder()
                // With an entrance named "A", the start text reads "<depName> 地铁站(A)"; the end
                // text gets the exit the same way.
                startSb.append(busInfo.depName).append(" 地铁站")
                endSb.append(busInfo.arrName).append(" 地铁站")
                if (null != entrance) startSb.append("(").append(entrance.name).append(")")
                if (null != exit) endSb.append("(").append(exit.name).append(")")
                depNameText.text = startSb.toString()
                arrNameText.text = endSb.toString()
            }
            else -> {
            }
        }
        // Repeated after the when block, so non-subway steps also get the theme colour held in
        // color.
        bottomBgView.setBackgroundColor(color)
        lineIcon.visibility =
            if (isShowLineIcon) View.VISIBLE else View.GONE
        val busLines = busInfo.originalData?.busLines
        if (busLines != null && busLines.isNotEmpty()) {
            val size = busLines.size
            // A single line needs no "or" hint, so the layout stays on one row with no top margin.
            if (size == 1) {
                lineInfoLayout.orientation = LinearLayout.HORIZONTAL
                endLineInfoLayout.margin(0, 0, 0, 0)
                otherLineText.visibility = View.GONE
            } else {
                // The hint names whichever of the first two lines is not selected. For example,
                // with three lines and index 0 selected it shows "或 <second line>等", where "等" is
                // added only when there are more than two lines.
                val otherLineName =
                    if (selectedLineIndex == 0) getCleanLineName(
                        busLines[1]
                    ) else getCleanLineName(busLines[0])
                if (TextUtils.isEmpty(otherLineName)) {
                    lineInfoLayout.orientation = LinearLayout.HORIZONTAL
                    endLineInfoLayout.margin(
                        0, 0, 0, 0
                    )
                    otherLineText.visibility = View.GONE
                } else {
                    lineInfoLayout.orientation = LinearLayout.VERTICAL
                    otherLineText.visibility = View.VISIBLE
                    endLineInfoLayout.margin(0, 30, 0, 0)
                    otherLineText.text = "或 $otherLineName" + if ((size > 2)) "等" else ""
                }
            }
            // selectedLineIndex here is the value bind resolved from selectedLineId(), or the one
            // the picker set.
            val line = busLines[selectedLineIndex]
            lineContentText.text = getCleanLineName(line)
        } else {
            lineContentText.text = ""
        }
    }

    /**
     * Called when the item is recycled. It stops the animation started in bind and hands the
     * station views back to the shared pool.
     */
    override fun recycle() {
        super.recycle()
        val rotateDrawable = soltaRiaIcon.drawable
        if (rotateDrawable is AnimationDrawable) {
            rotateDrawable.stop()
        }
        val count = stopContainer.childCount
        if (count == 0) return
        // Each child is queued before removeAllViews detaches it. A view must have no parent
        // before renderStops can add it to another container.
        for (i in 0 until count) {
            val child = stopContainer.getChildAt(i)
            recycledViews()?.offer(child)
        }
        stopContainer.removeAllViews()
    }

    /**
     * Shows how far the bus is from the boarding stop. For example, stop number "8" with busOrder
     * 5 leaves 3 and shows "3站后". At 0 or below it shows "已到站" when arrived is 1 and "即将到站"
     * otherwise.
     */
    private fun bindArrivalText(soltaRia: SoltaRia?, soltaRiaText: TextView?, index: String?) {
        if (soltaRia == null) return
        try {
            // Stations left between the bus and the boarding stop
            val order = soltaRia.busOrder
            // A null stop number counts as 0. A non-integer stop number throws
            // NumberFormatException, which is caught below, so the previous text stays in place.
            val target = (index ?: "0").toInt()
            val remain = target - order
            val arrivedPrefix =
                if (TextUtils.equals(soltaRia.arrived.toString(), "1")) "已到站" else "即将到站"
            if (remain < 1) {
                soltaRiaText!!.text = arrivedPrefix
            } else {
                val content = String.format("%d站后", remain)
                soltaRiaText!!.text = String.format(content)
            }
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
    }

    /**
     * Each getter below reads one key from the lineInfoMap() entry for a busLineId. It returns an
     * empty string, or null for arrival data, when the map, the entry or the key is missing.
     */
    private fun getStopId(id: String): String {
        var stopId = ""
        if (lineInfoMap() != null && !TextUtils.isEmpty(id)) {
            val info = lineInfoMap()!![id]
            if (null != info && null != info["stopId"]) {
                stopId = info["stopId"] as String
            }
        }
        return stopId
    }

    private fun getStopNo(id: String): String {
        var stopNo = ""
        if (lineInfoMap() != null && !TextUtils.isEmpty(id)) {
            val info = lineInfoMap()!![id]
            if (null != info && null != info["stopNo"]) {
                // Uses toString rather than a cast, so a numeric stop number is accepted too.
                stopNo = info["stopNo"].toString()
            }
        }
        return stopNo
    }

    private fun getLineName(id: String): String {
        var lineName = ""
        if (lineInfoMap() != null && !TextUtils.isEmpty(id)) {
            val info = lineInfoMap()!![id]
            if (null != info && null != info["lineName"]) {
                lineName = info["lineName"] as String
            }
        }
        return lineName
    }

    private fun getRealLineId(id: String): String {
        var realLineId = ""
        if (lineInfoMap() != null && !TextUtils.isEmpty(id)) {
            val info = lineInfoMap()!![id]
            if (null != info && null != info["realLineId"]) {
                realLineId = info["realLineId"] as String
            }
        }
        return realLineId
    }

    private fun getSoltaRia(id: String): SoltaRia? {
        var soltaRia: SoltaRia? = null
        if (lineInfoMap() != null && !TextUtils.isEmpty(id)) {
            val info = lineInfoMap()!![id]
            if (null != info && null != info["soltaRiaData"]) {
                soltaRia =
                    info["soltaRiaData"] as SoltaRia
            }
        }
        return soltaRia
    }

    /**
     * Fills the container with one station row per passed station of the line at
     * selectedLineIndex. It returns early when there are no lines or no stations, which leaves the
     * container as it was.
     */
    private fun renderStops(
        container: LinearLayout,
        busInfo: RenteVoInfo.RenteVoStepInfo
    ) {
        val busLines = busInfo.originalData?.busLines
        if (busLines == null || busLines.isEmpty()) return
        // Leftover children are dropped and the pool is emptied, so those views are discarded
        // rather than reused.
        if (container.childCount != 0) {
            container.removeAllViews()
            recycledViews()?.clear()
        }
        val bestLine = busLines[selectedLineIndex]
        val stations = bestLine.passStations
        if (null == stations || stations.isEmpty()) return
        SolveTroHelper.isSubway(bestLine)
        val size = stations.size
        var i = 0

        while (i < size) {

            val item = stations[i]
            val stopView = obtainStopView(container)
            val point = stopView.findViewById<View>(R.id.v_point)
            val stopName = stopView.findViewById<TextView>(R.id.tv_stop_name)
            stopName.text = item.busStationName
            // Every station gets the same grey point.
            point.setBackgroundResource(R.drawable.point_gray)
            container.addView(stopView)
            ++i
        }
    }

    /**
     * Opens a picker of cleaned line names on the current top activity, and does nothing when
     * there is no app or activity.
     */
    private fun showLinePicker(
        data: List<RouteBusLineItem>?
    ) {
        val baseApp = BaseApp.baseApp
        if (null == baseApp) return
        val context = baseApp.topActivity
        if (null == context) return
        val items = getLineNames(data)
        val pickerView = DialogFactory.createOptionsPicker(
            context, items, null,
            null, { options1: Int, options2: Int, options3: Int, v: View? ->
                val selectedText = items[options1]
                val targetLineId = findLineIndex(selectedText, data)
                // Choosing the line already selected changes nothing and posts nothing.
                if (selectedLineIndex == targetLineId) {
                    return@createOptionsPicker
                }
                selectedLineIndex = targetLineId
                // The choice is only broadcast on LiveDataBus; this holder does not redraw here,
                // so the observer must trigger a rebind for the change to show.
                val busLineId = data?.get(selectedLineIndex)?.busLineId ?: ""
                LiveDataBus.getInstance().with("LINE_PLAN_DETAIL_CHANGE_BUS", String::class.java)
                    .postValue(busLineId)
            }, null
        )
        pickerView.show()
    }

}
