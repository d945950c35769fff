/*
 * Serializable push message record whose eleven fields are all nullable strings that start as
 * null. It is read and written as JSON by PushModelJsonAdapter.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class PushModel : Serializable {
    var status: String? = null
    var subwayTag: String? = null
    var isNeedLogin: String? = null
    var title: String? = null
    var titleType: String? = null
    var content: String? = null
    var detailUrl: String? = null
    var messageType: String? = null
    var createTime: String? = null
    var messageId: String? = null
    var jumpType: String? = null
}
