/*
 * Copies four launch values from the activity's intent onto its fields, each falling back to the
 * field's current value when its key is missing; with no extras at all it returns before touching
 * any field, currentIndex included.
 */
package com.fenvolin.soltaria.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.fenvolin.soltaria.model.BusLine

class `CarInfoActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any?) {
    val substitute: CarInfoActivity = target as CarInfoActivity
    val extras = substitute.intent.extras ?: return
    substitute.busListJson = extras.getString("bus_list", substitute.busListJson)
    @Suppress("DEPRECATION")
    substitute.busLine = extras.getSerializable("line_info") as BusLine? ?: substitute.busLine
    substitute.stationInfoJson = extras.getString("station_info", substitute.stationInfoJson)
    substitute.currentIndex = substitute.intent.getIntExtra("current_info", substitute.currentIndex)
  }
}
