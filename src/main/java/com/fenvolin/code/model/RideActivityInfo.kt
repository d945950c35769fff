/*
 * Holds one ride activity record parsed from JSON; every property is nullable and defaults to
 * null, so any key may be missing.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi reads and writes this class through RideActivityInfoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class RideActivityInfo(
    val activityEndTime: String? = null,
    val activityId: String? = null,
    val activityName: String? = null,
    val activityRuleTxt: String? = null,
    val activityStartTime: String? = null,
    val countRange: String? = null,
    val createTime: String? = null,
    val delFlag: String? = null,
    val id: Int? = null,
    val isEnable: String? = null,
    val showName: String? = null,
    val updateTime: String? = null
) : Serializable
