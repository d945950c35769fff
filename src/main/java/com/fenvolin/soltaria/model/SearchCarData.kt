/*
 * Moshi- and Java-serializable holder for an optional list of bus positions.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
class SearchCarData(var lineBusDtoList: List<SearchCarModel>? = null) : Serializable
