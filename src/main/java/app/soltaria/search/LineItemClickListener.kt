/*
 * Opens the line detail route for a clicked collected line, passing its collection station id,
 * line name and line id as string extras.
 */
package app.soltaria.search

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvolin.soltaria.model.SelriFen

object LineItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Cast assumes the adapter holds only SelriFen items; any other type throws here.
        val selriFen = adapter.getItem(position) as SelriFen
        // Calling navigation() without a Context lets ARouter start the target with its
        // application context.
        ARouter.getInstance().build("/bus_live/lineDetail")
            .withString("station_id", selriFen.collectionStationId)
            .withString("line_name", selriFen.lineName)
            .withString("line_id", selriFen.lineId)
            .navigation()
    }
}
