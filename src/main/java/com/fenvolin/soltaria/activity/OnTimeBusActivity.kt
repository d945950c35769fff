/*
 * Hosts the real-time bus fragment and selects the tab named by the "bus_query_tab_index" extra,
 * defaulting to 0; a new intent to a running instance switches the tab in place.
 */
package com.fenvolin.soltaria.activity

import android.content.Intent
import android.os.Bundle
import app.soltaria.search.OnTimeBusFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.soltaria.R
import com.fenvolin.common.base.BaseActivity

@Route(path = "/bus_live/realtimeBus")
class OnTimeBusActivity : BaseActivity() {

    lateinit var fragment: OnTimeBusFragment

    val fragmentTag: String = "OnTimeBusFragment"

    var tabIndex: Int = 0

    override fun getDataFromIntent(intent: Intent?) {
        tabIndex = getIntExtra("bus_query_tab_index", 0)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_on_time_bus
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Looks up the fragment by tag so a recreated activity reuses the restored one instead of
        // adding a second.
        var mFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (mFragment == null) {
            mFragment = OnTimeBusFragment()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fr_container, mFragment, fragmentTag)
                commit()
            }
        }
        fragment = mFragment as OnTimeBusFragment
        fragment.arguments = Bundle().apply {
            putInt("index", tabIndex)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent first so reading the extra sees the new value, e.g. 1 when
        // opened from the map pick screen.
        setIntent(intent)
        getDataFromIntent(intent)
        fragment.selectTab(tabIndex)
    }

    override fun getDefaultTitle(): String {
        return "公交实时"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getTitleBarType(): Int {
        return 2
    }
}
