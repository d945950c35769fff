/*
 * Binds each LineInfo into a row of a card-styled list of bus lines at one station, showing line
 * name, terminal, an arrival status block and the next stop. convert rounds only the last row's
 * bottom corners and styles the status block from a parameter map the item builds. Star taps go to
 * the listener set by setOnCollectClickListener. Row taps open line detail through ARouter with
 * this adapter's stationId.
 */
package app.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.model.LineInfo
import com.fenvolin.common.utils.DimenUtil
import com.fenvolin.common.widget.roundcorner.RCRelativeLayout

class StationLineAdapter(
    layoutResId: Int,
    mIsPositive: Boolean,
    private val stationId: String
) : BaseQuickAdapter<LineInfo, BaseViewHolder>(layoutResId, null) {

    /**
     * Stays null until setOnCollectClickListener is called; while null, star taps do nothing.
     */
    private var collectListener: CollectClickListener?=null


    override fun convert(baseViewHolder: BaseViewHolder, item: LineInfo) {
        item ?: return


        // getItemPosition looks the item up in data, so with 5 lines only index 4 gets 12dp bottom
        // radii. Other rows are reset to 0 because recycled views may keep old radii.
        val itemPosition = getItemPosition(item)
        val isLast = itemPosition == data.size - 1

        val rcRoot = baseViewHolder.getView<RCRelativeLayout>(R.id.rc_root)
        rcRoot.setBottomLeftRadius(if (isLast) DimenUtil.dip2px(12f) else 0)
        rcRoot.setBottomRightRadius(if (isLast) DimenUtil.dip2px(12f) else 0)

        val ivCollect = baseViewHolder.getView<ImageView>(R.id.iv_collect)
        val tvLineName = baseViewHolder.getView<TextView>(R.id.tv_line_name)
        val tvFirstBusDesc = baseViewHolder.getView<TextView>(R.id.tv_first_bus_desc)
        val ivFirstSignal = baseViewHolder.getView<ImageView>(R.id.iv_first_signal)
        val tvArriveDesc = baseViewHolder.getView<TextView>(R.id.tv_arrive_desc)
        val tvBusNextStation = baseViewHolder.getView<TextView>(R.id.tv_bus_next_station)
        tvLineName.text = item.lineName
        tvArriveDesc.text = context.getString(R.string.to_station, item.endStationName ?: "")
        //底部信息
        val internalStationsParams = item.getInternalStationsParams(
            item.stopsFromCurrentStation.intOrDefault(-2)
        )
        // The map comes from getInternalStationsParams, with a null stopsFromCurrentStation passed
        // as -2.
        tvFirstBusDesc.text = internalStationsParams["internal_stations_info"]
        // "text_color" must hold a string Color.parseColor accepts, or it throws.
        tvFirstBusDesc.setTextColor(Color.parseColor(internalStationsParams["text_color"]))
        // A missing "text_font" falls back to 14, but a non-numeric one makes toFloat throw.
        tvFirstBusDesc.setTextSize(
            internalStationsParams["text_font"]?.toFloat() ?: 14f
        )
        ivFirstSignal.visibility =
            if (TextUtils.equals(internalStationsParams["show_signal"], "1"))
                View.VISIBLE else View.GONE


        //下一站
        val nextStationName = item.nextStationName
        // A null or empty next-station name shows the placeholder text instead.
        if (!TextUtils.isEmpty(nextStationName)){
            tvBusNextStation.setText( "下一站 %s".format(nextStationName))
        } else{
            tvBusNextStation.setText( "暂无数据")
        }


        ivCollect.setOnClickListener {
            // The listener is read at click time, so one set after binding still receives taps.
            if (collectListener != null) {
                collectListener!!.onCollectClick(it, item)
            }
        }

        baseViewHolder.itemView.setOnClickListener {

            ARouter.getInstance().build("/bus_live/lineDetail")
                .withString("station_id", stationId)
                .withString("line_name", item.lineName)
                .withString("line_id", item.realLineId ?: "")
                .navigation()

        }
    }

    fun Int?.intOrDefault(default: Int) = this ?: default

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)

    }

    interface CollectClickListener {
        fun onCollectClick(view: View, item: LineInfo)

    }

    fun setOnCollectClickListener(onCollectClickListener: CollectClickListener?) {
        collectListener = onCollectClickListener
    }
}
