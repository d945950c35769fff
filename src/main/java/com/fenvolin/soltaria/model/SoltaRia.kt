/*
 * Holds data for one bus, including its coordinates, and defines the order used when sorting such
 * entries.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SoltaRia(
		var busNo: String?,
		var arrived: Int,
		var busOrder: Int,
		var busId: String?,
		var longitude: Double,
		var latitude: Double,
		var busType: String?) : Comparable<SoltaRia>, Serializable {
	/**
	 * Sorts descending: a higher busOrder comes first, then a higher arrived, so busOrder 5
	 * precedes 3, and with equal busOrder arrived 1 precedes 0.
	 */
	override fun compareTo(other: SoltaRia) = when {
		this.busOrder < other.busOrder -> 1
		this.busOrder > other.busOrder -> -1
		this.arrived < other.arrived -> 1
		this.arrived > other.arrived -> -1
		else -> 0
	}

	fun asArrived(): Boolean {
		return this.arrived == 1
	}
}
