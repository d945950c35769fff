/*
 * Pager title view that keeps its base colour transition and also switches text size and fake-bold
 * state when its tab is selected or deselected. Each of the four settings is optional, and a null
 * one leaves that property as it is.
 */
package com.fenvolin.common.widget

import android.content.Context

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

open class MagicIndicatorPagerTitleView : ColorTransitionPagerTitleView {
    var selectedTextSize: Float? = null
    var normalTextSize: Float? = null
    var selectedBoldStyle: Boolean? = null
    var normalBoldStyle: Boolean? = null

    constructor(context: Context?) : super(context)

    override fun onSelected(index: Int, totalCount: Int) {
        selectedTextSize?.also(::setTextSize)
        selectedBoldStyle?.also(paint::setFakeBoldText)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        normalTextSize?.also(::setTextSize)
        normalBoldStyle?.also(paint::setFakeBoldText)
    }

    companion object {
        /**
         * Builds a view and runs block on it, so callers can set the four fields inline.
         */
        fun create(context: Context, block: MagicIndicatorPagerTitleView.() -> Unit): MagicIndicatorPagerTitleView {
            val view = MagicIndicatorPagerTitleView(context)
            view.block()
            return view
        }
    }
}
