/*
 * Mutable holder of five nullable String properties, each null until assigned or parsed from JSON.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelfAccountInfo {
    var agentChannel: String? = null
    var balance: String? = null
    var ecardNo: String? = null
    var payConf: String? = null
    var paymentStat: String? = null
}
