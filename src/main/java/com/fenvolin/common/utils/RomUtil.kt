package com.fenvolin.common.utils

import android.os.Build

/**
 * Tells which vendor ROM the device runs: "MIUI", "EMUI", "OPPO", "VIVO", "FLYME", "QIHU", or the
 * manufacturer's name in upper case for any other.
 */
object RomUtil {
    private val ROMS = mapOf(
        "xiaomi" to "MIUI", "redmi" to "MIUI", "huawei" to "EMUI", "honor" to "EMUI",
        "oppo" to "OPPO", "realme" to "OPPO", "oneplus" to "OPPO", "vivo" to "VIVO",
        "meizu" to "FLYME", "360" to "QIHU", "qiku" to "QIHU"
    )

    @JvmStatic
    fun getName(): String {
        // Lowercased to match the map keys, whatever case the build reports.
        val manufacturer = (Build.MANUFACTURER ?: "").lowercase()
        // Unlisted manufacturers give their own name in upper case, so "abc" gives "ABC".
        return ROMS[manufacturer] ?: manufacturer.uppercase()
    }

    @JvmStatic
    fun isEmui(): Boolean = getName() == "EMUI"
}
