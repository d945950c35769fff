/*
 * Binds a list of bus stops to RecyclerView rows that draw a route as a chain of stations. Each
 * row shows a vertical stop name, the line segments on either side, icons and counts for buses
 * arrived at or leaving the stop, flipping plate numbers and transfer chips. The adapter keeps the
 * caller's mutable list and refills it in place through updateStops, which then redraws every row.
 * All inflation and resource lookups go through the weakly held activity, so it must be set before
 * rows are created. onBindViewHolder reads each stop's flags to pick one of three styles: nearest,
 * passed or upcoming.
 */
package app.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.LayoutCarNoBinding
import com.fenvolin.soltaria.model.BusStop
import com.fenvolin.soltaria.model.SubwayInfo
import com.fenvolin.common.extension.px
import com.fenvolin.common.extension.radiusBg
import com.fenvolin.common.extension.sp2px
import com.fenvolin.common.widget.VerticalTextView

import java.lang.ref.WeakReference

class StationListAdapter(mData: MutableList<BusStop>) :
        RecyclerView.Adapter<StationListAdapter.ViewHolder>() {
    /**
     * This is the same list instance as mData, not a copy, so updateStops clearing and refilling
     * it changes the caller's list too.
     */
    private val stops: MutableList<BusStop> = mData
    /**
     * Held weakly so the adapter does not keep the activity alive; every inflation and color
     * lookup dereferences it with !!, so the activity must still be reachable while rows are
     * created and bound.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Null means row clicks are ignored.
     */
    private var itemClickListener: OnItemClickListener? = null

    /**
     * This is the only place activityRef is set; with the primary constructor it stays null and
     * the !! in onCreateViewHolder throws.
     */
    constructor(
            data: MutableList<BusStop>,
            busId: String?,
            activity: Activity
    ) : this(data) {
        this.activityRef = WeakReference(activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder {
        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(
                activityRef!!.get()).inflate(R.layout.station_list_item, parent, false)
        return ViewHolder(view)
    }

    // Every arrive state currently uses the same bus icon
    fun getBusIcon(arriveState: Int): Int {
        val busIcon= R.drawable.bus_live_icon_bus
        return busIcon
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val currentStop: BusStop = stops[position]
        val isFirst = position == 0
        val isLast = position == itemCount - 1

        // The position is captured when the row is bound, so the listener gets the index the row
        // had at that time.
        viewHolder.stationLayout.setOnClickListener { v: View? ->
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(v, position)
            }
        }

        // The name is shown vertically, so brackets become their vertical presentation forms
        val stopName=currentStop.stopName
        // Both ASCII and full-width brackets are mapped over four passes, for example "Park(East)"
        // becomes "Park︵East︶".
        var stopNameArr=if(stopName!=null && stopName.contains("(")){
            stopName.replace("(","︵")
        }else{
            stopName
        }

        stopNameArr=if(stopNameArr!=null && stopNameArr.contains("（")){
            stopNameArr.replace("（","︵")
        }else{
            stopNameArr
        }

        stopNameArr=if(stopNameArr!=null && stopNameArr.contains(")")){
            stopNameArr.replace(")","︶")
        }else{
            stopNameArr
        }

        stopNameArr=if(stopNameArr!=null && stopNameArr.contains("）")){
            stopNameArr.replace("）","︶")
        }else{
            stopNameArr
        }

        // A name ending in an opening bracket loses that last character, for example "Gate("
        // becomes "Gate︵" and then "Gate".
        stopNameArr=if(stopNameArr!=null && stopNameArr.endsWith("︵")){
            stopNameArr.substring(0,stopNameArr.length-1)
        }else{
            stopNameArr
        }

        viewHolder.stationName.text = stopNameArr
        val leaveCount: Int = currentStop.leavedBusNum
        val arriveCount: Int = currentStop.arrivedBusNum
        val passedState: Boolean = currentStop.isPassed
        val currentState: Boolean = currentStop.isNearest

        // The number is shown only for two or more buses, and a single bus is shown by the icon
        // alone. For example, leaveCount 1 shows the icon and hides the count, 3 shows both with
        // "3", and 0 hides both. INVISIBLE keeps the row layout from shifting.
        if (leaveCount > 0) {
            viewHolder.leaveIcon.visibility = View.VISIBLE
            viewHolder.leaveCount.text = "" + leaveCount
            viewHolder.leaveCount.visibility = if (leaveCount > 1) View.VISIBLE else View.INVISIBLE
        } else {
            viewHolder.leaveIcon.visibility = View.INVISIBLE
            viewHolder.leaveCount.visibility = View.INVISIBLE
        }
        if (arriveCount > 0) {
            viewHolder.arriveIcon.visibility = View.VISIBLE
            viewHolder.arriveCount.text = "" + arriveCount
            viewHolder.arriveCount.visibility =
                    if (arriveCount > 1) View.VISIBLE else View.INVISIBLE
        } else {
            viewHolder.arriveIcon.visibility = View.INVISIBLE
            viewHolder.arriveCount.visibility = View.INVISIBLE
        }
        val busColor: Int
        val leftLineColor: Int
        val rightLineColor: Int
        val leaveIcon: Int
        val arriveIcon: Int
        // Nearest takes precedence over passed, so a stop flagged as both is styled as nearest.
        // Nearest gets a theme-colored left segment, a disabled right segment, bold text and a
        // text color chosen by isRemind. Passed gets two disabled segments and grey text. Any
        // other stop gets two theme-colored segments.
        if (currentState) {
            busColor = activityRef!!.get()!!.resources.getColor(com.fenvolin.common.R.color.theme)
            leftLineColor = busColor
            rightLineColor =
                activityRef!!.get()!!.resources.getColor(com.fenvolin.common.R.color.app_disable)
            if(currentStop.isRemind)
                viewHolder.stationName.setTextColor(Color.parseColor("#FE6D12"))
            else
                viewHolder.stationName.setTextColor(Color.parseColor("#222222"))
            viewHolder.stationName.paint.isFakeBoldText = true
            leaveIcon = getBusIcon(3)
            arriveIcon = getBusIcon(2)
        } else if (passedState) {
            leftLineColor =
                    activityRef!!.get()!!.resources.getColor(com.fenvolin.common.R.color.app_disable)
            rightLineColor =
                    activityRef!!.get()!!.resources.getColor(com.fenvolin.common.R.color.app_disable)
            viewHolder.stationName.setTextColor(
                    activityRef!!.get()!!.resources.getColor(com.fenvolin.common.R.color.common_text_black_40)
            )
            // Bold is reset here because a recycled holder may still carry bold from a nearest
            // row; currentState is false in this branch, so this clears it.
            viewHolder.stationName.paint.isFakeBoldText = currentState
            leaveIcon = getBusIcon(3)
            arriveIcon = getBusIcon(3)
        } else {
            busColor = activityRef!!.get()!!.resources.getColor(com.fenvolin.common.R.color.theme)
            leftLineColor = busColor
            rightLineColor = leftLineColor
            viewHolder.stationName.setTextColor(Color.parseColor("#cc222222"))
            viewHolder.stationName.paint.isFakeBoldText = currentState
            leaveIcon = getBusIcon(2)
            arriveIcon = getBusIcon(2)
        }
        viewHolder.arriveIcon.setImageResource(arriveIcon)
        viewHolder.leaveIcon.setImageResource(leaveIcon)
        viewHolder.leftLine.setBackgroundColor(leftLineColor)
        viewHolder.rightLine.setBackgroundColor(rightLineColor)
        // The first row hides its left segment with INVISIBLE, keeping its space, while the last
        // row drops its right segment with GONE.
        viewHolder.leftLine.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
        viewHolder.rightLine.visibility = if (isLast) View.GONE else View.VISIBLE
        // This runs after the leave-count block and overrides the visibility it set, for the last
        // row only.
        if (isLast) {
            viewHolder.leaveIcon.visibility = View.GONE
            viewHolder.leaveCount.visibility = View.GONE
        }
        // Precedence is first, then last, then nearest, then the default arrow, so a one-stop list
        // gets the start icon.
        var icon: Int = R.drawable.icon_station_arrow
        if (isFirst) {
            icon = R.drawable.icon_start_station
        } else if (isLast) {
            icon = R.drawable.icon_end_station
        } else if (currentState) {
            icon =if(currentStop.isRemind){
                R.drawable.icon_current_station_remind
            }else{
                R.drawable.icon_current_station_normal
            }
        }
        // This tag follows isRealyNearest, which is separate from the isNearest flag that chose
        // the row style above.
        viewHolder.nearestTag.visibility = if (currentStop.isRealyNearest) View.VISIBLE else View.GONE
        viewHolder.stationIcon.setImageResource(icon)
        // The flipper's children are rebuilt on every bind because holders are recycled, with one
        // inflated view per plate number. It flips every 3000 ms with alpha animations, and
        // flipping is started only when there is more than one plate.
        if (!currentStop.busNoList.isNullOrEmpty()) {
            viewHolder.arriveCarNo.removeAllViews()
            currentStop.busNoList?.forEach {
                val viewBingding: LayoutCarNoBinding = DataBindingUtil.inflate(LayoutInflater.from(activityRef!!.get()),
                        R.layout.layout_car_no,
                        null,
                        false)
                viewBingding.tvCarNo.text = it
                viewHolder.arriveCarNo.addView(viewBingding.root)
            }
            viewHolder.arriveCarNo.flipInterval = 3000
            viewHolder.arriveCarNo.setInAnimation(activityRef!!.get(), com.fenvolin.common.R.anim.view_alpha_in)
            viewHolder.arriveCarNo.setOutAnimation(activityRef!!.get(), com.fenvolin.common.R.anim.view_alpha_out)
            if (currentStop.busNoList!!.size > 1) {
                viewHolder.arriveCarNo.startFlipping()
            }
            viewHolder.arriveCarNo.visibility=View.VISIBLE
        } else {
            viewHolder.arriveCarNo.visibility = View.GONE
        }
        // This builds the leaving-bus plates the same way as the arrival plates above, but in the
        // second flipper.
        if (!currentStop.busNoLeavedList.isNullOrEmpty()) {
            viewHolder.leaveCarNo.removeAllViews()
            currentStop.busNoLeavedList?.forEach {
                val viewBingding: LayoutCarNoBinding = DataBindingUtil.inflate(LayoutInflater.from(activityRef!!.get()),
                        R.layout.layout_car_no,
                        null,
                        false)
                viewBingding.tvCarNo.text = it
                viewHolder.leaveCarNo.addView(viewBingding.root)
            }
            viewHolder.leaveCarNo.flipInterval = 3000
            viewHolder.leaveCarNo.setInAnimation(activityRef!!.get(), com.fenvolin.common.R.anim.view_alpha_in)
            viewHolder.leaveCarNo.setOutAnimation(activityRef!!.get(), com.fenvolin.common.R.anim.view_alpha_out)
            if (currentStop.busNoLeavedList!!.size > 1) {
                viewHolder.leaveCarNo.startFlipping()
            }
            viewHolder.leaveCarNo.visibility=View.VISIBLE
        } else {
            viewHolder.leaveCarNo.visibility = View.GONE
        }

        // Chips are cleared in both branches so a recycled row never shows another stop's
        // transfers.
        if(!currentStop.subwayInfos.isNullOrEmpty()){
            viewHolder.transferInfoLayout.visibility=View.VISIBLE
            viewHolder.transferInfoLayout.removeAllViews()
            currentStop.subwayInfos!!.forEach {
                val child = createTransferView(it)
                viewHolder.transferInfoLayout.addView(child)
            }
        }else{
            viewHolder.transferInfoLayout.removeAllViews()
            viewHolder.transferInfoLayout.visibility=View.GONE
        }
    }


    /**
     * Builds one transfer chip with FlexboxLayout params and a 3.px top margin, so it can sit in
     * the flex container. A null or blank color or fontColor falls back to fixed defaults. A
     * non-blank value goes to radiusBg or Color.parseColor as given, and parseColor throws
     * IllegalArgumentException for strings it cannot parse.
     */
    fun createTransferView(transferInfo: SubwayInfo):View{
        val view=View.inflate(activityRef?.get(),R.layout.item_transfer_info,null)
        val subwayName=view.findViewById<VerticalTextView>(R.id.tv_subway)
        subwayName.text=transferInfo.name

        val lp=FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(0,3.px,0,0)
        view.layoutParams=lp

        if(transferInfo.color.isNullOrBlank()){
            view.radiusBg("#F6DEE1",4)
        }else{
            view.radiusBg(transferInfo.color,4)
        }
        if(transferInfo.fontColor.isNullOrBlank()){
            subwayName.setTextColor(Color.parseColor("#8A2535"))
        }else{
            subwayName.setTextColor(Color.parseColor(transferInfo.fontColor))
        }
        // With no fontSize, the text size stays as the layout defines it.
        if (transferInfo.fontSize != null) {
            subwayName.textSize = sp2px(transferInfo.fontSize)
        }
        return view
    }

    fun updateStops(lineDetailStations: List<BusStop>?) {
        // toList copies the input before clear runs, so passing the adapter's own list does not
        // empty it. A null argument throws through !!. notifyDataSetChanged then rebinds every
        // row.
        val newStops = lineDetailStations!!.toList()
        stops.clear()
        stops.addAll(newStops)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Because this reads stops, isLast in onBindViewHolder always refers to the current list's
        // final entry.
        return stops.size
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        itemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Looks up each child view once per holder, so binding does not repeat findViewById. Property
     * initializers and the init block run in declaration order.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val arriveIcon: ImageView = view.findViewById(R.id.iv_arrive_bus)
        val arriveCount: TextView = view.findViewById(R.id.tv_arrive_bus_count)
        val leaveIcon: ImageView = view.findViewById(R.id.iv_leave_bus)
        val leaveCount: TextView = view.findViewById(R.id.tv_leave_bus_count)
        val leftLine: View = view.findViewById(R.id.v_left_line)
        val rightLine: View = view.findViewById(R.id.v_right_line)
        val stationLayout: LinearLayout = view.findViewById(R.id.ll_station)
        val stationIcon: ImageView = view.findViewById(R.id.iv_station)
        val stationName: TextView = view.findViewById(R.id.tv_station_name)

        init {
            val collectedTag: ImageView = view.findViewById(R.id.iv_tag_collected)
        }

        val nearestTag: ImageView = view.findViewById(R.id.iv_tag_nearest)

        val arriveCarNo: ViewFlipper = view.findViewById(R.id.tv_arrive_bus_carno)
        val leaveCarNo: ViewFlipper = view.findViewById(R.id.tv_leave_bus_carno)

        val transferInfoLayout: FlexboxLayout = view.findViewById(R.id.fl_transfer_info)
    }
}
