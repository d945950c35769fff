/*
 * Moshi-parsed holder for a list of balance records plus a total.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BalanceListBody {
    var rechargeInfos: List<BalanceRecord>? = null
    var total: String? = null
}
