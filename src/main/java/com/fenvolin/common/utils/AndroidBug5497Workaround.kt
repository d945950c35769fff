/*
 * Watches an activity's content view and reports through a callback whether the soft keyboard
 * seems to be showing. assistActivity builds an instance whose global-layout listener calls
 * possiblyResizeChildOfContent on each layout pass. That method compares the bottom of the visible
 * frame with the last value seen, and only on a change does it decide visibility and invoke the
 * callback.
 */
package com.fenvolin.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class AndroidBug5497Workaround private constructor(activity: Activity, private val keyboardVisible: ((Boolean) -> Unit)?) {

    private val mChildOfContent: View
    /**
     * Starts at 0, so the first layout pass with a nonzero visible bottom counts as a change and
     * fires the callback.
     */
    private var usableHeightPrevious = 0

    private val frameLayoutParams: FrameLayout.LayoutParams

    init {

        // The content view must be a FrameLayout with at least one child, so this runs after
        // setContentView; otherwise construction throws.
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        mChildOfContent = content.getChildAt(0)
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener {
            possiblyResizeChildOfContent()
        }
        frameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = this.computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val parent = mChildOfContent.parent as ViewGroup
            val totalHeight = parent.height
            val keyboardHeight = totalHeight - usableHeightNow
            // Example: a parent 2000 px tall with a visible bottom of 1200 gives 800 > 500, so the
            // keyboard counts as shown; a bottom of 1950 gives 50, so it counts as hidden.
            if (keyboardHeight > totalHeight / 4) {
                //软键盘显示
                keyboardVisible?.invoke(true)
            } else {
                //软键盘隐藏
                keyboardVisible?.invoke(false)
            }
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {

        fun assistActivity(activity: Activity, keyboardVisible: ((Boolean) -> Unit)? = null) {
            // No reference is returned; the listener registered in init captures the instance and
            // keeps it reachable.
            AndroidBug5497Workaround(activity, keyboardVisible)
        }
    }
}
