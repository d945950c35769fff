/*
 * Takes a parcelable CommonlyAddress from the commonly_address extra; a missing key or null value
 * keeps the activity's existing object through the elvis, and with no extras it returns early.
 */
package com.fenvolin.soltaria.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.fenvolin.soltaria.model.CommonlyAddress

class `CommonlyAddressEditActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any?) {
    val substitute: CommonlyAddressEditActivity = target as CommonlyAddressEditActivity
    val extras = substitute.intent.extras ?: return
    @Suppress("DEPRECATION")
    substitute.commonlyAddress = extras.getParcelable<CommonlyAddress>("commonly_address") ?: substitute.commonlyAddress
  }
}
