/*
 * Holds the card fields a response carries, all nullable and null until set, and can be
 * Java-serialized.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class SelfOpenCardResponse : Serializable{
    var cardNo: String? = null
    var cardStatus: Int? = null
    var cardType: String? = null
    var channelId: String? = null
    var codeStatus: Int? = null
    var userId: String? = null
    var xiaomaAppId: String? = null
}
