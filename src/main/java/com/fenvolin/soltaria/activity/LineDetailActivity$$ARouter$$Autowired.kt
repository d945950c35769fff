/*
 * Copies four string extras onto the activity; each getString call returns the field's current
 * value when its key is missing, so values already set on the activity survive an intent that
 * carries only some keys.
 */
package com.fenvolin.soltaria.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `LineDetailActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any?) {
    val substitute: LineDetailActivity = target as LineDetailActivity
    val extras = substitute.intent.extras ?: return
    substitute.lineId = extras.getString("line_id", substitute.lineId)
    substitute.stationId = extras.getString("station_id", substitute.stationId)
    substitute.lineName = extras.getString("line_name", substitute.lineName)
    substitute.busId = extras.getString("bus_id", substitute.busId)
  }
}
