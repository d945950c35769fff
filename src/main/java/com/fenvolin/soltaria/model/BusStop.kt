/*
 * Holds one bus stop's data, read from JSON by a generated Moshi adapter that maps stopNo to
 * order, along with list display flags and real-time bus results. Coordinates are stored as
 * strings, and jingdu and weidu read and write them as Doubles.
 */
package com.fenvolin.soltaria.model

import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 站点信息：
 *1：周围站需要checkbox标识
 *2：常用站点，删除，设置提醒
 */
@JsonClass(generateAdapter = true)
class BusStop {

    var isCollected = false
    var isRemind = false
    var isNearest = false
    var isRealyNearest = false
    /**
     * mAsLast is also a public var, so calling this setter and assigning the field directly have
     * the same effect on getItemType.
     */
    fun setAsLast(isLast: Boolean) {
        mAsLast = isLast
    }

    var mAsLast = false

    /**
     * 站点为终点站，为最后一个item专用
     *
     * @return 终点站为5，否则为2
     */
    fun getItemType(): Int {
        return if (mAsLast) 5 else 2
    }

    @Json(name = "stopNo")
    var order = 0
    var stopId: String? = null

    @Json(name = "stopDesc")
    var stopDesc: String? = null

    var stopName: String? = null // 站名
        get() = field?.replace("·".toRegex(), "•")
    /**
     * The "0" defaults make jingdu and weidu return 0.0 when JSON omits the coordinates.
     */
    var latitude = "0" // 地址纬度
    var longitude = "0" // 地址经度

    var isPassed = false // 是否已经过站
    var subwayInfos: List<SubwayInfo>? = null
    var showArrivedBus = false //是否显示即将到站公交，默认不显示二级列表
    var showLeavedBus = false //是否显示已经过站公交，默认不显示二级列表
    //<------------实时公交请求结果
    var busNoList: List<String>? = null//公交车列表,For display
    var firstBusDistance: String? = null//第一辆公交距离本站点距离（非公交当前位置），单位：m,For display
    var secondBusDistance: String? = null//第二辆公交距离本站点距离（非公交当前位置），单位：m，For display
    var busTypeArrived: String? = null//正在/即将到本站的公交车车型
    var busTypeLeaved: String? = null//已经过本站的公交车车型
    var arrivedBusNum = 0//本站点正在驶来的公交车数据
    var leavedBusNum = 0//本站点刚开走的公交数据
    var busNoLeavedList: List<String>? = null
    var arrivedBusList: List<SoltaRia>? = null//公交车列表
    var leavedBusList: List<SoltaRia>? = null
    //------------>
    /**
     * 经度
     *
     * @return 经度
     */
    var jingdu: Double // 站点坐标点
        get() = if (TextUtils.isEmpty(longitude)) {
            0.0
        } else {
            longitude.toDouble()
        }
        set(longitude) {
            this.longitude = longitude.toString()
        }

    /**
     * 纬度
     *
     * @return 纬度
     */
    var weidu: Double
        get() = if (TextUtils.isEmpty(latitude)) {
            0.0
        } else {
            latitude.toDouble()
        }
        set(latitude) {
            this.latitude = latitude.toString()
        }
}
