/*
 * Blends two ARGB colours linearly by fraction, for example to step a colour during an animation.
 * Each channel moves separately, and fraction is not clamped to 0..1.
 */
package com.fenvolin.common.utils

import android.graphics.Color

object ColorUtil {
    // startColor 开始的颜色
    // endColor 结束的颜色
    fun getCurrentColor(fraction: Float, startColor: Int, endColor: Int): Int {
        var redCurrent: Int
        var blueCurrent: Int
        var greenCurrent: Int
        var alphaCurrent: Int
        val redStart: Int = Color.red(startColor)
        val blueStart: Int = Color.blue(startColor)
        val greenStart: Int = Color.green(startColor)
        val alphaStart: Int = Color.alpha(startColor)
        val redEnd: Int = Color.red(endColor)
        val blueEnd: Int = Color.blue(endColor)
        val greenEnd: Int = Color.green(endColor)
        val alphaEnd: Int = Color.alpha(endColor)
        val redDifference: Int = redEnd - redStart
        val blueDifference: Int = blueEnd - blueStart
        val greenDifference: Int = greenEnd - greenStart
        val alphaDifference: Int = alphaEnd - alphaStart
        // Each channel is start + fraction × difference, truncated toward zero. Example: fraction
        // 0.5 from 0xFF000000 to 0xFFFFFFFF gives 0 + 0.5 × 255 = 127.5, truncated to 127, so the
        // result is 0xFF7F7F7F.
        redCurrent = (redStart + fraction * redDifference).toInt()
        blueCurrent = (blueStart + fraction * blueDifference).toInt()
        greenCurrent = (greenStart + fraction * greenDifference).toInt()
        alphaCurrent = (alphaStart + fraction * alphaDifference).toInt()
        return Color.argb(alphaCurrent, redCurrent, greenCurrent, blueCurrent)
    }
}
