/*
 * Holds a version-check reply whose integer fields start at 0 and whose strings start at null.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckVersionResponse {
    var extVersion: String? = null
    var forceUpdate: Int? = 0
    var message: String? = null
    var oldVersionStatus: Int? = 0
    var promptUpdate: Int? = 0
    var state: Int? = 0
    var url: String? = null
    var version: Int? = 0

    /**
     * Returns true only when forceUpdate equals 1, and returns false for null or any other value.
     */
    fun asForceUpdate(): Boolean = this.forceUpdate?.let {
        1 == it
    } ?: false
}
