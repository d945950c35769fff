/*
 * Encodes the bitmap as lossless PNG bytes in memory. Unless needRecycle is false, the bitmap is
 * recycled after compressing, so callers must not draw it afterwards.
 */
package com.fenvolin.common.extension

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * 描述:Bitmap转换成byte数组
 */
fun Bitmap.toByteArray(needRecycle: Boolean = true): ByteArray {
    val stream = ByteArrayOutputStream().apply {
        compress(Bitmap.CompressFormat.PNG, 100, this)
    }
    if (needRecycle) {
        recycle()
    }
    return stream.toByteArray()
}
