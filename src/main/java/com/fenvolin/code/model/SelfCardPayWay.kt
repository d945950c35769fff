/*
 * Mutable holder of a payment channel's id, name, icon URL and a selected flag that starts false.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelfCardPayWay {
    var channelId: String? = null
    var channelName: String? = null
    var selected: Boolean = false
    var payIconUrl: String? = null
}
