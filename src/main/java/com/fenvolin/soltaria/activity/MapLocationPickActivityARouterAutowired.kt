/*
 * Copies the two pick extras from the activity's intent into its fields, keeping each field's
 * current value when the extra is missing.
 */
package com.fenvolin.soltaria.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MapLocationPickActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target0 = target as MapLocationPickActivity
        target0.pickType = target0.getIntent().getIntExtra("map_location_pick_type", target0.pickType)

        // When the intent has no extras at all, pickResult stays unchanged; otherwise a missing
        // key also falls back to its current value.
        target0.pickResult = if (target0.getIntent()
                .getExtras() == null
        ) target0.pickResult else target0.getIntent().getExtras()
            ?.getString("map_location_pick_result", target0.pickResult)
    }
}
