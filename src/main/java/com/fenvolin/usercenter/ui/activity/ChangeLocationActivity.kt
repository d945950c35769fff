/*
 * Lets the user choose a point on a map and replace the app-wide location with it. The view model
 * configures the map and holds the selected POI, and this activity forwards its own lifecycle to
 * the map view. A title-bar option opens a search screen and closes this one. The button copies
 * the selected POI's coordinates and text into LocationManager, sets the flag for a user-set
 * location, and finishes.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.extension.click
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.model.LocationInfo
import com.fenvolin.usercenter.BR
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityChangeLocationBinding
import com.fenvolin.usercenter.viewmodel.ChangeLocationViewModel

@Route(path = "/user_center/ChangeLocationActivity")
class ChangeLocationActivity :
    BaseDataBindingActivity<ActivityChangeLocationBinding, ChangeLocationViewModel>() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_change_location
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // The map view receives the saved state before its map is configured below.
        mBinding.mapView.onCreate(savedInstanceState)
        val textView = TextView(this)
        textView.text = "搜索"
        textView.textSize = 14f
        textView.setTextColor(textView.resources.getColor(com.fenvolin.common.R.color.theme, null))
        titleBar?.addOption(textView)?.setOnOptionItemClickListener { view, pos ->
            SchemeManager.startCommonJump("/user_center/MockSearchPoiActivity")
            // This screen finishes right after starting the search screen, so it is not left
            // beneath it.
            finish()
        }
        mBinding.mapView.map.apply {
            isTrafficEnabled = true
            mapType = 5
        }
        mViewModel?.initMap(mBinding.mapView.map)
        mBinding.button.click {
            // Until the view model has a selected POI with coordinates, each check returns from
            // the click and nothing changes.
            val poi = mViewModel?.selectedPoiItem ?: return@click
            val point = poi.latLonPoint ?: return@click
            LocationManager.useSettingLocation = true
            LocationManager.mLocationInfo = LocationInfo().apply {

                // A POI lacking a title, city code or snippet stores an empty string for it.
                longitude = point.longitude
                latitude = point.latitude
                aoiName = poi.title ?: ""
                cityCode = poi.cityCode ?: ""
                address = poi.snippet ?: ""
                positionName = poi.title ?: ""
            }
            // The same coordinates are also kept in these separate fields, alongside the
            // LocationInfo.
            LocationManager.mLatitude = point.latitude
            LocationManager.mLongitude = point.longitude
            finish()
        }
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "模拟定位"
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
        // The map view is torn down before the base onDestroy runs, while onResume and onPause
        // call super first.
        mBinding.mapView.onDestroy()
        super.onDestroy()
    }
}
