/*
 * One bus on a line: optional line and bus ids plus required longitude and latitude.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
class SearchCarModel( var lineId: String? = null,
                      var lineName: String? = null,
                      var busNo: String? = null,
                      var busId: String? = null,
                      var longitude: Double,
                      var latitude: Double) : Serializable
