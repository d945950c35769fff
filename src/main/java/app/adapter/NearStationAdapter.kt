/*
 * Binds nearby-station rows. Each row gets the station item as a binding variable, a tap handler
 * that opens the stop detail route, a distance label and a wrapping set of line-name chips.
 * convert does the per-row work: it measures from LocationManager's current longitude and latitude
 * to the station's coordinates, then hands the line list to bindLines. Holders are recycled, so
 * bindLines first clears chips left from an earlier item and then adds at most maxLineCount new
 * ones.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ItemNearbyStationBinding
import com.fenvolin.soltaria.databinding.LayoutTvLineNameBinding
import com.fenvolin.soltaria.model.NearStationData
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.utils.getFormatDistance
import app.solvetro.RouteUtils
import com.fenvolin.soltaria.BR

class NearStationAdapter(layoutResId: Int) :
    BaseQuickAdapter<NearStationData, BaseDataBindingHolder<ItemNearbyStationBinding>>(
        layoutResId
    ) {

    /**
     * Upper bound on chips per station. With 20 lines, 18 chips are made and the 18th shows "...";
     * with exactly 18 lines, all 18 names show.
     */
    private val maxLineCount = 18

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseDataBindingHolder<ItemNearbyStationBinding>, item: NearStationData) {

        holder.dataBinding?.setVariable(BR.item, item)

        holder.dataBinding?.llStation?.setOnClickListener {

            // The tap handler expects id, name and station list to be non-null when the row is
            // tapped. The list is sent to the route as a Gson JSON string under station_info.
            val stationId = item.stationId!!
            val stationName = item.stationName!!
            val stationList = item.stationList!!

            val paramMap = mapOf(
                "station_id" to stationId,
                "station_name" to stationName,
                "station_info" to Gson().toJson(stationList)
            )
            SchemeManager.startCommonJump("/bus_live/stopDetail", false, paramMap)
        }

        // Distance is shown only when both longitude and latitude are present; otherwise this call
        // leaves the label's text unchanged. Arguments go longitude first, with the current
        // position before the station.
        item.long?.let {
            item.lat?.let { it1 ->
                val distance = RouteUtils.distanceMeters(LocationManager.mLongitude, LocationManager.mLatitude, it, it1)
                holder.dataBinding?.tvDistance?.text = getFormatDistance((distance))
            }
        }

        bindLines(holder.dataBinding?.flLines, item)
    }

    private fun bindLines(parent: FlexboxLayout?, item: NearStationData) {
        // Holders are reused, so chips from the previously bound item must be removed before new
        // ones are added.
        if (parent != null && parent.childCount > 0) {
            parent.removeAllViews()
        }

        if (item.lines.isNullOrEmpty()) {
            return
        }

        val isOmitted = item.lines?.size!! > maxLineCount
        val validLineSize = item.lines?.size!!.coerceAtMost(maxLineCount)
        item.lines?.forEach {
            val index = item.lines?.indexOf(it)
            if (index != null) {
                if (index < validLineSize) {
                    // attachToRoot is true, so each inflated chip is appended to the FlexboxLayout
                    // in list order.
                    val itemBinding = DataBindingUtil.inflate<LayoutTvLineNameBinding>(
                        LayoutInflater.from(
                            parent?.context
                        ), R.layout.layout_tv_line_name, parent, true
                    )
                    itemBinding.tvLineName.text = it
                    itemBinding.tvLineName.setBackgroundResource(R.drawable.bg_nearby_line_name)


                    // When lines were cut off, the last allowed slot shows "..." on a plain white
                    // background instead of a line name.
                    if (index == validLineSize - 1 && isOmitted) {
                        itemBinding.tvLineName.text = "..."
                        itemBinding.tvLineName.setBackgroundResource(R.color.white)
                    }
                }
            }

        }
    }
}
