/*
 * Holds one stored POI search with its name, address, coordinates and last query time.
 */
package com.fenvolin.soltaria.model

class SearchPoiHistory {
    var lastQueryTimes: Long =0
    var id: Int =0
    var addressName: String=""
    var address: String?=""
    var lng: Double=0.0
    var lat: Double=0.0
}
