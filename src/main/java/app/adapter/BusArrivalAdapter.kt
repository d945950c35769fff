/*
 * Binds each forecast bus to a list row. The row shows the bus number, a station tip formatted
 * from the predicted time and distance, and an arrival label computed against the reference order
 * set by setNearestOrder. setNearestOrder must be called before any row binds, or the !! in
 * convert throws.
 */
package app.adapter

import android.widget.TextView
import app.solvetro.BusLineUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.model.ForecastBus

class BusArrivalAdapter(layoutResId: Int) : BaseQuickAdapter<ForecastBus, BaseViewHolder>(layoutResId) {

    private var nearestOrder: Int? = null

    override fun convert(helper: BaseViewHolder, forecastBus: ForecastBus) {
        val lineNo = helper.getView<TextView>(R.id.tv_bus_no)
        val lineArrivalTip = helper.getView<TextView>(R.id.tv_arrival_info)
        val lineStationCountTip = helper.getView<TextView>(R.id.tv_bus_arrival_info)

        lineNo.text = forecastBus.busNo
        lineStationCountTip.text = BusLineUtils.formatStationTip(forecastBus.preDateTime, forecastBus.distance)
        setArrivalText(lineArrivalTip, forecastBus, nearestOrder!!)
    }

    fun setNearestOrder(nearestOrder: Int) {
        this.nearestOrder = nearestOrder
    }

    /**
     * A bus at the same order as the reference reads arrived when arrived is "1", and arriving
     * soon otherwise. Any other order shows the gap in stops: nearest 7 and bus 4 give "3站".
     * busOrder must be non-null and numeric.
     */
    fun setArrivalText(textView: TextView, lineBusInfo: ForecastBus, nearestOrder: Int) {
        val busOrder = lineBusInfo.busOrder!!.toInt()
        if (busOrder == nearestOrder) {
            if (lineBusInfo.arrived == "1") {
                textView.text = "已到站"

            } else {
                textView.text = "即将到站"
            }
        } else {
            textView.text = String.format("%s站", (nearestOrder - busOrder).toString())
        }
    }

}
