/*
 * Throttles clicks using a last-tap time and a minimum gap, both kept in the view's tags.
 * clickWithTrigger sets the gap, as does withTrigger followed by click, and the listener runs the
 * block only when clickEnable accepts the tap.
 */
package com.fenvolin.common.extension

import android.view.View

fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener {
    if (clickEnable()) {
        block(it as T)
    }
}

private fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    // An unset gap reads as -1, so every tap passes; with 600, two taps 400 ms apart drop the
    // second.
    val flag = currentTime - triggerLastTime >= triggerDelay
    // The time is stored even for a dropped tap, so the gap counts from the latest tap.
    triggerLastTime = currentTime
    return flag
}

private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
    set(value) {
        setTag(1123460103, value)
    }
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1
    set(value) {
        setTag(1123461123, value)
    }

/**
 * 防止连续点击：距上次点击不小于 time 毫秒才响应
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

/**
 * 在扩展中处理点击函数，需返回 T 方便针对 view 的其他操作（比如：show 和 hide）
 * 处理连续点击，只响应第一次点击
 */
fun <T : View> T.withTrigger(delay: Long = 600): T {
    triggerDelay = delay
    return this
}
