package com.fenvolin.soltaria.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `StationDetailActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any?) {
    val substitute: StationDetailActivity = target as StationDetailActivity
    // With no extras bundle, stationId and stationName both keep their current values.
    val extras = substitute.intent.extras ?: return
    substitute.stationId = extras.getString("station_id", substitute.stationId)
    substitute.stationName = extras.getString("station_name", substitute.stationName)
    // station_info is an object field: it needs a SerializationService, which the app does not
    // define, so the field keeps the list that getDataFromIntent read.
  }
}
