/*
 * Gives any view touch feedback by changing its alpha only while a finger is down.
 */
package com.fenvolin.common.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Pressed feedback for plain views: half transparent while touched.
 */
object ViewStatusUtil {
    private const val PRESSED_ALPHA = 0.5f

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setViewFocusChanged(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = PRESSED_ALPHA
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            // Not consuming the event lets the view's own click and long-click handling still see
            // it.
            false
        }
    }
}
