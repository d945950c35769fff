/*
 * Mutable record of one trip query, holding start and end coordinates, type codes and position
 * names, an id and a last query time.
 */
package com.fenvolin.soltaria.model

class TravelHistory {
    var id: Int = 0
    var lastQueryTimes: Long = 0
    var startLat: Double = 0.0
    var startLng: Double = 0.0
    var endLat: Double = 0.0
    var endLng: Double = 0.0
    var startType: Int = 0
    var endType: Int = 0
    var startPosition: String = ""
    var endPosition: String = ""
}
