package com.fenvolin.code.model

import i.q.a.JsonClass

@JsonClass(generateAdapter = true)
class UserType {
    /**
     * This defaults to false, and fromJson keeps that default when "emp" is missing.
     */
    var emp = false
    var type: String? = null
}
