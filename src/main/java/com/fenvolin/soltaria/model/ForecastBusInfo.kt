/*
 * Java-serializable holder of forecast bus fields. It differs from ForecastBus: there is no busNo
 * or preDateTime, and distance is a String.
 */
package com.fenvolin.soltaria.model

import java.io.Serializable

class ForecastBusInfo:Serializable {
    companion object{
        /**
         * Fixed so that stored serialized forms stay readable while this class's shape is
         * unchanged.
         */
        private const val serialVersionUID: Long = 6866468742717199426
    }
    var busId: String? = null
    var busType: String? = null
    var busOrder: String? = null
    var arrived: String? = null
    var longitude: String? = null
    var latitude: String? = null
    var preTime: String? = null
    var rate: String? = null
    var distance: String? = null
    var state: Int? = null
}
