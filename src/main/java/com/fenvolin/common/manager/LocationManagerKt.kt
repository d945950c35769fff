/*
 * Declares an empty class with no members or behaviour.
 */
package com.fenvolin.common.manager

class LocationManagerKt
