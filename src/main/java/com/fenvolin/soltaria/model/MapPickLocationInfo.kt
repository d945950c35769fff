/*
 * Mutable display text for a picked map location; the prompt and button text have non-empty
 * defaults, while title and detail start empty.
 */
package com.fenvolin.soltaria.model

data class MapPickLocationInfo(var tips:String="将此处设为终点：",var title:String="",var detail:String="",var buttonText:String="设为终点")
