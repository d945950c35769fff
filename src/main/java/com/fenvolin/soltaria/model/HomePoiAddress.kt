/*
 * Mutable holder of an id, a lat/lng pair and address text.
 */
package com.fenvolin.soltaria.model

class HomePoiAddress {
    var id = 0
    var lat = 0.0
    var lng = 0.0
    var addressName: String = ""
    var address: String? = ""
}
