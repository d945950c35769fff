/*
 * A mutable holder for a named place with coordinates and address text.
 */
package com.fenvolin.soltaria.model

/**
 * 公司地址
 */
class CompanyPoiAddress {
   var id: Int = 0
   var lat: Double = 0.0
   var lng: Double = 0.0
   var addressName: String = "" //目的地名称
   var address: String? = "" //目的地
}
