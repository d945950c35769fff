/*
 * Holds an emp flag, false by default, and an optional type.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserType {
    var emp = false
    var type: String? = null
}
