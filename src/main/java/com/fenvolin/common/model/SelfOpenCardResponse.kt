/*
 * Holds one card-opening result as seven nullable fields, with cardStatus and codeStatus as Int,
 * and implements Serializable so Java serialization can carry it.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
class SelfOpenCardResponse:Serializable {
     var cardNo:String?=null
     var cardStatus:Int?=null
     var cardType:String?=null
     var channelId:String?=null
     var codeStatus:Int?=null
     var userId:String?=null
     var xiaomaAppId:String?=null

}
