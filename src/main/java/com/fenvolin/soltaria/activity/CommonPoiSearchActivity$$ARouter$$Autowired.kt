/*
 * Fills pickResult from the map_location_pick_result extra; a missing key or an absent extras
 * bundle leaves the field's existing value.
 */
package com.fenvolin.soltaria.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `CommonPoiSearchActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any?) {
    val substitute: CommonPoiSearchActivity = target as CommonPoiSearchActivity
    val extras = substitute.intent.extras ?: return
    substitute.pickResult = extras.getString("map_location_pick_result", substitute.pickResult)
  }
}
