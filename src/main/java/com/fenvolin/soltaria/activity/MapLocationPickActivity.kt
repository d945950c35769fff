/*
 * Lets the user pick a point on a map, then either returns it to the caller or, when a location
 * was passed in, broadcasts that location and opens the real-time bus screen. Route extras are
 * injected into the two fields before the view model and map are set up, and the map view follows
 * the activity lifecycle.
 */
package com.fenvolin.soltaria.activity

import android.app.Activity
import android.os.Bundle
import com.fenvolin.soltaria.BR as BindingIds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ActivityMapLocationPickBinding
import com.fenvolin.soltaria.viewmodel.MapLocationPickViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.click
import com.fenvolin.common.extension.toModel
import com.fenvolin.common.manager.SchemeManager

@Route(path = "/bus_live/mapSelectPoint")
class MapLocationPickActivity : BaseDataBindingActivity<ActivityMapLocationPickBinding, MapLocationPickViewModel>() {

    /**
     * Pick mode read from the "map_location_pick_type" extra; stays 1 when the extra is absent.
     */
    @JvmField
    @Autowired(name = "map_location_pick_type")
    var pickType: Int = 1

    /**
     * Serialized location from the "map_location_pick_result" extra; null or empty selects the
     * return-a-result branch of the button.
     */
    @JvmField
    @Autowired(name = "map_location_pick_result")
    var pickResult: String? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_map_location_pick
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run first: otherwise the view model and map below would see the default pickType
        // and a null pickResult.
        ARouter.getInstance().inject(this)
        mViewModel?.setPickType(pickType)
        mBinding.mapView.onCreate(savedInstanceState)
        mBinding.mapView.map.isTrafficEnabled = true
        mBinding.mapView.map.mapType = 5
        mViewModel?.initMap(mBinding.mapView.map, pickResult)

        mBinding.button.click {
            // No location passed in: the view model's selection goes into this activity's own
            // intent and back to the caller with RESULT_OK.
            if (pickResult.isNullOrEmpty()) {
                intent.apply {
                    putExtra("map_location_pick_result", mViewModel!!.selectedPoi)
                    setResult(Activity.RESULT_OK, this)
                }
            } else {

                // A parse or cast failure is only printed; finish still runs, so the screen closes
                // either way.
                try {
                    val poiItem =
                        pickResult!!.toModel(PoiItem::class.java) as PoiItem
                    LiveDataBus.getInstance()
                        .with("CLOSE_SEARCH", PoiItem::class.java).value = poiItem
                    LiveDataBus.getInstance()
                        .with("PICK_LOCATION", PoiItem::class.java).value = poiItem
                    SchemeManager.startCommonJump(
                        "/bus_live/realtimeBus",
                        false,
                        mapOf("bus_query_tab_index" to 1)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            finish()
        }
    }

    override fun getDefaultTitle(): String {
        return "地图选点"
    }

    override fun getInitVariableId(): Int {
        return BindingIds.vm
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        // The map view is destroyed before the base class tears down the activity.
        mBinding.mapView.onDestroy()
        super.onDestroy()
    }




}
