/*
 * Plain mutable holder for one bus's arrival details; distanceOrder defaults to -1.
 */
package com.fenvolin.soltaria.model

data class BusInfoItem(
    var busNo: String? = null,
    var vehicleNo: String? = null,
    var arrivalInfo: String? = null,
    var arrivalStation: String? = null,
    var distanceOrder: Int = -1
)
