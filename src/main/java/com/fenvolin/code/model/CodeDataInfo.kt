package com.fenvolin.code.model

/**
 * codeData and resultCode default to null, and needPreProcess defaults to false.
 */
class CodeDataInfo {
    var codeData: String? = null
    var needPreProcess: Boolean = false
    var resultCode: String? = null
}
