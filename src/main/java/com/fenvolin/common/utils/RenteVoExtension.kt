/*
 * Formats meters as text: whole meters below 1000, otherwise kilometers through decimalFormat(1);
 * the Number overload converts to Float.
 */
package com.fenvolin.common.utils

import com.fenvolin.common.extension.decimalFormat

fun Float.getFormatDistance(): String {
    return when {
        this == 0f -> {
            "0m"
        }
        // toInt truncates, so 99.9 gives "99m"; values between 999 and 1000, such as 999.5, fall
        // to the km branch.
        this < 100 -> {
            "${this.toInt()}m"
        }
        this >= 100f && this <= 999f -> {
            "${this.toInt()}m"
        }
        this >= 1000f && this <= 9999f -> {
            "${(this / 1000).decimalFormat(1)}km"
        }
        this >= 10000f && this <= 99999f -> {
            "${(this / 1000).decimalFormat(1)}km"
        }
        else -> {
            "${(this / 1000).decimalFormat(1)}km"
        }
    }
}

fun getFormatDistance(distance: Number): String = distance.toFloat().getFormatDistance()
