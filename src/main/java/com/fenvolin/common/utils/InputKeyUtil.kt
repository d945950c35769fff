/*
 * Shows and hides the soft keyboard through the app context's InputMethodManager, and turns a
 * view's focusability on or off so it can take input focus.
 */
package com.fenvolin.common.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fenvolin.common.base.BaseApp

object InputKeyUtil {
    /**
     * 隐藏键盘
     */
    fun hideInput(view: View) {
        val inputMgr =
            BaseApp.appContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding is requested only while the input method is active; HIDE_NOT_ALWAYS keeps a
        // keyboard that was shown with SHOW_FORCED.
        if (inputMgr.isActive) {
            inputMgr.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 显示键盘
     */
    fun showInput() {
        val inputMgr =
            BaseApp.appContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMgr.toggleSoftInput(
            0,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }


    fun showFocus(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        // Both flags are set first because requestFocus does nothing on a view that cannot take
        // focus.
        view.requestFocus()
        view.findFocus()
    }


    fun hideFocus(view: View) {
        view.isFocusable = false
        view.isFocusableInTouchMode = false
    }
}
