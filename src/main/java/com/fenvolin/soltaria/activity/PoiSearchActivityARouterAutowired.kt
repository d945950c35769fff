/*
 * Copies the String extra "map_location_pick_result" from the launching intent into
 * PoiSearchActivity.mapLocationPickResult when inject is given that activity.
 */
package com.fenvolin.soltaria.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PoiSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PoiSearchActivity
        // Keeps the current value when there are no extras or the key is absent; any other target
        // type throws at the cast.
        substitute.mapLocationPickResult =
            if (substitute.intent.extras == null) substitute.mapLocationPickResult else substitute.intent.extras!!
                .getString("map_location_pick_result", substitute.mapLocationPickResult)
    }
}
