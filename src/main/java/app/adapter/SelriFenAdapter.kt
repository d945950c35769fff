/*
 * Binds a saved line row: line name, boarding station, direction, and an arrival text whose colour
 * comes from busStatus. It then picks the bus-state icon from stopsFromCurrentStation.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.model.SelriFen
import java.util.Objects

class SelriFenAdapter(layoutResId: Int) : BaseQuickAdapter<SelriFen, BaseViewHolder>(layoutResId) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SelriFen) {
        val lineName = helper.getView<TextView>(R.id.line_name)
        val lineTakeStationName = helper.getView<TextView>(R.id.line_take_station_name)
        val lineDirection = helper.getView<TextView>(R.id.line_direction)
        val busState = helper.getView<ImageView>(R.id.iv_bus_state)
        val arrivalStatus= helper.getView<TextView>(R.id.arrival_status)

        lineName.text = item?.lineName
        lineTakeStationName.text = "上车站  ${item?.collectionStation}"
        lineDirection.text = "开往  ${item?.endBusStation}"
        arrivalStatus.text = item?.stopsFromCurrentStationText
        // busStatus is used as a colour resource id and must be non-null, or binding throws.
        arrivalStatus.setTextColor(context.resources.getColor(item?.busStatus!!))

        // A positive count starts the signal animation, so that drawable must be an
        // AnimationDrawable. Zero shows the arrival icon. A negative count clears the image, so a
        // recycled row drops its old icon.
        if (item.stopsFromCurrentStation!! > 0) {
            busState.setImageResource(R.drawable.signal)
            (Objects.requireNonNull(busState).drawable as AnimationDrawable).start()
        }else if (item.stopsFromCurrentStation!! == 0){
            busState.setImageResource(R.drawable.icon_nearby_station_arrive)
        }else busState.setImageResource(0)
    }
}
