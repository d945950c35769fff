/*
 * Holds one record of nine nullable string and number fields, read from and written to JSON by
 * UniappInfoJsonAdapter, and Java-serializable.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
class UniappInfo : Serializable {
    var appKey : String? = null


	var createTime : Double? = null


	var detailUrl : String? = null


	var enable : String? = null


	var id : Double? = null


	var mode : String? = null


	var uniId : String? = null


	var updateTime : Double? = null


	var versionCode : String? = null
}
