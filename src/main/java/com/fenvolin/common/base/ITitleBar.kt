/*
 * Declares what a screen supplies to build and configure its TitleBar.
 */
package com.fenvolin.common.base

import com.fenvolin.common.widget.TitleBar

interface ITitleBar {
    fun createTitleBar(): TitleBar

    fun getDefaultTitle(): String

    fun getTitleBarMode(): Int

    fun getTitleBarType(): Int
}
