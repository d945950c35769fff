/*
 * Models the home configuration response as ten nullable properties, each defaulting to null, with
 * @Json names equal to the property names. Seven of them are lists of ConfigBlock, and
 * newsInfoList alone is a var, so it can be replaced after parsing.
 */
package com.fenvolin.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi look for the generated HomeConfigResponseJsonAdapter for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class HomeConfigResponse(
        @Json(name = "bannerList") val bannerList: MutableList<ConfigBlock>? = null,
        @Json(name = "currentDate") val currentDate: String? = null,
        @Json(name = "currentDay") val currentDay: String? = null,
        @Json(name = "heFeiFirstNewsTime") val heFeiFirstNewsTime: String? = null,
        @Json(name = "popupInfoList") val popupInfoList: List<ConfigBlock>? = null,
        @Json(name = "messageList") val messageList: List<ConfigBlock>? = null,
        @Json(name = "newsInfoList") var newsInfoList: List<ConfigBlock>? = null,
        @Json(name = "nineLattices") val nineLattices: List<ConfigBlock>? = null,
        //营销标识
        @Json(name = "marketingPositions") val marketingPositions: MutableList<ConfigBlock>? = null,
        //二级页面bannerList
        @Json(name = "secondBannerList") val secondBannerList: MutableList<ConfigBlock>? = null,
)
