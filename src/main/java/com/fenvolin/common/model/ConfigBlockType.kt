/*
 * Holds a named group of ConfigBlock entries with position and modify time, JSON-adaptable through
 * Moshi and Serializable.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ConfigBlockType(
    var programTypeName: String?=null,
    var displayPosition: Int?=null,
    var lastModifyTime: Long?=null,
    var programList: List<ConfigBlock>?=null
): Serializable
