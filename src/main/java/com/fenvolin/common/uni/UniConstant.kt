/*
 * Shared string constants for mini-program version codes and app ids.
 */
package com.fenvolin.common.uni

object UniConstant {
    const val UNI_VERSION_1 = "100"
    const val UNI_VERSION_2 = "119"

    const val UNI_APPID_1 = "YOUR_UNI_APPID_1"

    const val UNI_APPID_2 = "YOUR_UNI_APPID_2"
}
