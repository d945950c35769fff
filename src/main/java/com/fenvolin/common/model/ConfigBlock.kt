/*
 * Holds one configured content or activity entry that Moshi's generated adapter reads from JSON,
 * with every field defaulted so missing keys leave nulls or zeros. Helpers classify the entry by
 * matching activityType against string codes and fileType against integer codes, and two derived
 * properties supply display text.
 */
package com.fenvolin.common.model

import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Serializable lets the entry go through Java serialization, and intervalHour is read from the
 * snake_case key interval_hour.
 */
@JsonClass(generateAdapter = true)
data class ConfigBlock(
    var code: String? = null,
    var examState: String? = null,
    var releaseId: String? = null,
    var programTypeId: Int? = null,
    var indexNumer: Int? = null,
    var id: Int? = null,
    var readCount: Int? = null,
    var shareFlag: Int? = null,
    var bannerImageUrl: String? = null,
    var detailUrl: String? = null,
    var title: String? = null,
    var description: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var jumpType: Int = 0,
    var isNeedLogin: Int = 0,
    var needVersion: Int = 0,
    var onlineTime: String? = null,
    var overdueTime: String? = null,
    var activetyId: String? = null,
    var activityType: String? = null,
    var fileType: Int? = null,
    var frequency: Int? = null,
    var articleSource: String? = null,
    var articleAuthor: String? = null,
    var shareTitle: String? = null,
    var shareSubtitle: String? = null,
    var shareImage: String? = null,
    var shareUrl: String? = null,
    var popStatus: Int? = null,
    var busQueryFlag: Boolean? = null,
    var pointFlag: Boolean? = true,
    var remark: String? = null,
    @Json(name = "interval_hour")
    var intervalHour: Int? = 0,
    var isImportant: Int? = 0,
    var popupAttribute: String? = null
) : Serializable {
    fun asShareEvent() : Boolean {
        // TextUtils.equals accepts null, so a missing activityType gives false instead of
        // throwing.
        return TextUtils.equals(activityType, "1")
    }

    fun asMissionEvent() : Boolean {
        return TextUtils.equals(activityType, "2")
    }

    // Falls back to the default source label when no author is given
    val articleSourceText : String? = if(articleAuthor.isNullOrEmpty()) "越畅行" else articleAuthor

    /**
     * This is computed once at construction, so a null updateTime becomes an empty string, and
     * later assignments to updateTime do not change it.
     */
    val formatTime : String = (updateTime?:"")

    fun asOpenAdImg() : Boolean {
        // Comparing the nullable Int with 1 gives false when fileType is null.
        return fileType == 1
    }

    fun asOpenAdVideo() : Boolean {
        return fileType == 2
    }
}
