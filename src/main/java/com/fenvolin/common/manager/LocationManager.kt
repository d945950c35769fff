/*
 * Wraps an AMap location client in a lazily created singleton that turns each fix into a
 * LocationInfo and passes it to one success callback or one error callback. startLocation first
 * configures the client and lets the caller register callbacks through LocationCallBack. It then
 * either replays the stored mLocationInfo when useSettingLocation is set, or checks fine-location
 * permission and starts the client, asking for the permission first if it is missing.
 * onLocationChanged maps each fix, and locationComplete stores its coordinates in the shared
 * companion fields before invoking the callback.
 */
package com.fenvolin.common.manager

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.fenvolin.common.R
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.model.LocationInfo
import com.fenvolin.common.utils.permission.Consumer
import com.fenvolin.common.utils.permission.privacy.PermissionStrategy

class LocationManager private constructor() : AMapLocationListener {
    companion object {
        @Volatile
        private var _instance: LocationManager? = null
        /**
         * The check outside the lock skips locking once an instance exists, and the second check
         * inside the lock stops two threads that both saw null from each constructing one.
         */
        fun getInstance(): LocationManager? {
            if (null == _instance) {
                synchronized(LocationManager::class.java) {
                    if (null == _instance) _instance =
                            LocationManager()
                }
            }
            return _instance
        }

        private fun setInstance(instance: LocationManager?) {
            _instance = instance
        }

        /**
         * When true and mLocationInfo is non-null, startLocation hands mLocationInfo to the
         * success callback instead of locating; nothing in this class assigns mLocationInfo.
         */
        var useSettingLocation = false
        var mLatitude = 0.0
        var mLongitude = 0.0
        var mLocationInfo: LocationInfo? = null

        /**
         * 0.0 means unset, so a fix with latitude 0 or longitude 0 reports no location.
         */
        fun hasLocation(): Boolean {
            return mLatitude != 0.0 && mLongitude != 0.0
        }

    }

    private var mLocationClient: AMapLocationClient? = null


    /**
     * These are set only through LocationCallBack, and a later registration replaces the earlier
     * one; while null, results are dropped.
     */
    private var mLocationError: ((Int, String) -> Unit)? = null
    private var mLocationSuccess: ((LocationInfo) -> Unit)? = null


    /**
     * The block runs on the new option before the fixed settings below, so it cannot change mode,
     * interval, address, cache or Wi-Fi scanning; it can only set other fields, such as
     * isOnceLocation.
     */
    private fun defaultOption(block: (AMapLocationClientOption.() -> Unit)? = null): AMapLocationClientOption {
        val mOption = AMapLocationClientOption().also { block?.invoke(it) }
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // Milliseconds between fixes when not locating once.
        mOption.interval = 2000
        mOption.isNeedAddress = false
        mOption.isLocationCacheEnable = false
        mOption.isWifiScan = true

        return mOption
    }

    /**
     * 高德定位初始化
     *
     * @param mLocationOption 定位参数，为空时使用默认参数
     * @param onlyOnce        只定位一次
     */
    private fun initLocationOption(mLocationOption: AMapLocationClientOption?, onlyOnce: Boolean) {
        //初始化AMapLocationClient
        if (null == mLocationClient) {
            // The client is built once and reused until release or stopLocation clears it, but the
            // options are reapplied on every start.
            mLocationClient = AMapLocationClient(BaseApp.appContext)
            //设置定位回调监听
            mLocationClient!!.setLocationListener(this)
        }
        //地图的默认
        val mOption = mLocationOption
            ?: defaultOption {
                //只定位一次
                isOnceLocation = onlyOnce
                // This default is used only when no option is passed, so onlyOnce has no effect
                // when the caller supplies mLocationOption.
                this.isOnceLocationLatest = true
            }

        //设置定位参数
        mLocationClient!!.setLocationOption(mOption)

    }

    /**
     * A non-null locationInfo is the success path and is the only case that updates mLatitude and
     * mLongitude; otherwise errorCode and errorInfo go unchanged to the error callback.
     */
    private fun locationComplete(locationInfo: LocationInfo?, errorCode: Int, errorInfo: String) {
        if (null != locationInfo) {

            mLatitude = locationInfo.latitude
            mLongitude = locationInfo.longitude

            //定位完成的回调
            mLocationSuccess?.invoke(locationInfo)

        } else {

            mLocationError?.invoke(errorCode, errorInfo)

        }
    }

    private fun requestPermission() {
        PermissionStrategy.with(BaseApp.baseApp!!.topActivity).requestulti(
            BaseApp.baseApp!!.topActivity?.getString(R.string.privacy_map_location)
            , object : Consumer() {
                override fun accept(granted: MutableList<String>?, isAll: Boolean) {
                    super.accept(granted, isAll)
                    // isAll must be true, so a partial grant is reported as error code 12.
                    if (isAll) {
                        mLocationClient!!.startLocation()
                    } else {
                        locationComplete(null, 12, "缺少定位权限")
                    }
                }

            }, 3
        )

    }


    /**
     * 高德地图定位完成事件回调
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // AMap reports success with errorCode 0; any other code, or a null location, becomes an
        // error.
        if (null != aMapLocation && aMapLocation.errorCode == 0) {
            //定位成功
            val locationInfo = LocationInfo()
            locationInfo.province = aMapLocation.province

            locationInfo.city = aMapLocation.city
            locationInfo.cityCode = aMapLocation.cityCode
            locationInfo.latitude = aMapLocation.latitude
            locationInfo.longitude = aMapLocation.longitude
            locationInfo.district = aMapLocation.district
            locationInfo.adCode = aMapLocation.adCode
            locationInfo.address = aMapLocation.address
            locationInfo.positionName = aMapLocation.poiName
            locationInfo.street = aMapLocation.street
            locationInfo.aoiName = aMapLocation.aoiName

            locationComplete(locationInfo, 0, "")

        } else {
            val errorText: String = if (null == aMapLocation) "定位失败" else aMapLocation.errorInfo

            // A null location has no code of its own, so -1 is used.
            val errCode = aMapLocation?.errorCode ?: -1

            locationComplete(null, errCode, errorText)

        }

    }

    fun release() {
        if (null != mLocationClient) {
            mLocationClient!!.stopLocation()
            //销毁定位客户端
            mLocationClient!!.onDestroy()
            mLocationClient = null
        }
    }

    /**
     * 开始定位
     *
     * @param mLocationOption 定位参数
     * @param onlyOnce        只定位一次
     */
    @JvmOverloads
    fun startLocation(
        mLocationOption: AMapLocationClientOption? = null,
        onlyOnce: Boolean = true, locationCallBack: (LocationCallBack.() -> Unit)? = null
    ) {
        //初始化配置
        initLocationOption(mLocationOption, onlyOnce)
        // Callbacks are registered before locating starts, so both the replayed cached result and
        // the first live fix reach them.
        getInstance()?.LocationCallBack()?.run { locationCallBack?.invoke(this) }
        //如果使用历史定位，且有定位信息，则不进行定位
        if (useSettingLocation && null != mLocationInfo) {

            mLocationInfo?.run {

                mLocationSuccess?.invoke(this)

            }

        } else {

            //判断是否有定位权限
            val isHold = ContextCompat.checkSelfPermission(
                BaseApp.appContext,
                "android.permission.ACCESS_FINE_LOCATION"
            )

            // Only fine location is checked.
            if (isHold != PackageManager.PERMISSION_GRANTED) {

                //申请权限
                requestPermission()

            } else {
                mLocationClient!!.startLocation()
            }

        }

    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        // Like release, the field is cleared, so a later startLocation builds a new client.
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    /**
     * Inner class, so its setters write the callbacks of the owning manager; passing null clears
     * one.
     */
    inner class LocationCallBack {
        fun locationError(block: ((Int, String) -> Unit)?) {
            mLocationError = block
        }

        fun locationSuccess(block: ((LocationInfo) -> Unit)?) {
            mLocationSuccess = block
        }
    }


}
