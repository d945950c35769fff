/*
 * Holds one bus plan's times and numbers; every field is nullable with no default.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanTime(
    val busId: String?,
    val planStartTime: String?,//起点站计划运营时间
    val planNo: Int?,//运营班次序号(由小至大)
    val busNo: String?,
    val planEndTime: String?,//下一个站点预计到站时间
)
