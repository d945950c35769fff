/*
 * Opens the plan result fragment for a start and end place taken from the intent. Either place is
 * null when its extra is missing, and that null is passed straight to the fragment.
 */
package com.fenvolin.soltaria.activity

import android.content.Intent
import android.os.Bundle
import app.soltaria.search.RenteVoResultFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.services.core.PoiItem
import com.fenvolin.soltaria.R
import com.fenvolin.common.base.BaseActivity

@Route(path = "/bus_live/RenteVoResultActivity")
class RenteVoResultActivity : BaseActivity() {

    var startPoint: PoiItem? = null
    var endPoint: PoiItem? = null

    override fun getDataFromIntent(intent: Intent?) {
        startPoint = getParcelableExtra("extra_line_plan_start")
        endPoint = getParcelableExtra("extra_line_plan_end")
    }

    override fun getLayoutRes(): Int {
        // Shares the layout with OnTimeBusActivity, which provides the fr_container the fragment
        // is added to.
        return R.layout.activity_on_time_bus
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // Adds the fragment only on first creation; a recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fr_container, RenteVoResultFragment(startPoint, endPoint))
                commit()
            }
        }
    }


    override fun getDefaultTitle(): String {
        return "方案规划"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getTitleBarType(): Int {
        return 2
    }


    override fun initData() {

    }
}
