/*
 * Fills RenteVoDetailActivity's three routed fields from the intent that launched it;
 * ARouter.inject in that activity's initViews leads here. Each field keeps its current value when
 * its key is missing. The two strings also keep their values when the intent has no extras bundle.
 */
package com.fenvolin.soltaria.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RenteVoDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  @Suppress("UNCHECKED_CAST")
  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a RenteVoDetailActivity; any other type throws ClassCastException.
    var substitute: RenteVoDetailActivity = target as RenteVoDetailActivity
    substitute.currentPlanIndex =
        substitute.intent.getIntExtra("current_plan_index", substitute.currentPlanIndex)
    substitute.departName =
        if (substitute.intent.extras === null)
          substitute.departName
        else
          substitute.intent.extras!!.getString("depart_name",
              substitute.departName)
    substitute.arriveName =
        if (substitute.intent.extras === null)
          substitute.arriveName
        else
          substitute.intent.extras!!.getString("arrive_name",
              substitute.arriveName)
  }
}
