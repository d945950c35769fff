/*
 * Reads pickType straight from the intent, so a missing extra, or no extras at all, keeps the
 * field's current boolean.
 */
package com.fenvolin.soltaria.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `CommonlyAddressActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any?) {
    val substitute: CommonlyAddressActivity = target as CommonlyAddressActivity
    substitute.pickType = substitute.intent.getBooleanExtra("commonly_address_pick_type", substitute.pickType)
  }
}
