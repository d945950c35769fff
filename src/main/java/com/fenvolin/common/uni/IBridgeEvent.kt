/*
 * Declares one operation for pushing a named event with string data.
 */
package com.fenvolin.common.uni

interface IBridgeEvent {

    fun sendEvent(event: String, data: String)
}
