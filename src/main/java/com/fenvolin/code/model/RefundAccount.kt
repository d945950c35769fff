package com.fenvolin.code.model

import com.squareup.moshi.JsonClass

/**
 * The annotation tells Moshi to look for RefundAccountJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
class RefundAccount {
    var buyerLogonId: String? = null
}
