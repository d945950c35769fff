/*
 * Mutable holder of token fields that Moshi serializes through the generated
 * ThirdTokenInfoJsonAdapter.
 */
package com.fenvolin.usercenter.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ThirdTokenInfo {
    var appKey : String ?= null
    var sign : String ?= null
    var time : Long ?= null
    var token : String ?= null
    var url : String ?= null
}
