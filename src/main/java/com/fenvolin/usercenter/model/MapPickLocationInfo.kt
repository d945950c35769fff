/*
 * Display texts for a map location picker, with preset prompt and button defaults.
 */
package com.fenvolin.usercenter.model

data class MapPickLocationInfo(
    var tips : String ="将此处设为终点：",
    var title : String ="",
    var detail : String ="",
    var buttonText : String ="设为终点"
)
