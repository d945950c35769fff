/*
 * Builds one inflated item per title in a horizontal row and keeps the selection in step from two
 * sides: a tap sets the pager page and selects directly, and the pager's page callback selects
 * whatever page it shows. Every icon or title setter rebuilds all items and reapplies the stored
 * selection, so the setters can be called in any order.
 */
package com.fenvolin.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.fenvolin.common.R

/**
 * Bottom tab bar: one item (icon and title) a page of the bound ViewPager2; a tap selects that page
 * and tells the listener, and the selected item follows the pager.
 */
class TabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnTabClickListener {
        fun onTabClick(view: View?, position: Int)
    }

    private val textNormalColor: Int
    private val textSelectedColor: Int
    private var selectedIcons = IntArray(0)
    private var unselectedIcons = IntArray(0)
    private var titles: Array<String> = emptyArray()
    private var viewPager: ViewPager2? = null
    private var listener: OnTabClickListener? = null
    /**
     * Index of the highlighted item; kept across rebuilds, and it may point past the items, in
     * which case none is highlighted.
     */
    private var selected = 0

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabBar)
        textNormalColor = a.getColor(R.styleable.TabBar_textNormalColor, Color.GRAY)
        textSelectedColor = a.getColor(R.styleable.TabBar_textSelecedtColor, Color.BLACK)
        a.recycle()
    }

    fun setIcons(selectedIcons: IntArray, unselectedIcons: IntArray): TabBar {
        this.selectedIcons = selectedIcons
        this.unselectedIcons = unselectedIcons
        build()
        return this
    }

    fun setTabTitles(titles: Array<String>): TabBar {
        this.titles = titles
        build()
        return this
    }

    fun setViewPager(viewPager: ViewPager2): TabBar {
        this.viewPager = viewPager
        // The callback keeps the bar in step when the page changes by swipe or from code.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
        // Called before titles are set, this only stores the index; build applies it later.
        select(viewPager.currentItem)
        return this
    }

    fun setOnTabClickListener(listener: OnTabClickListener): TabBar {
        this.listener = listener
        return this
    }

    private fun build() {
        removeAllViews()
        for (i in titles.indices) {
            val item = LayoutInflater.from(context).inflate(R.layout.tab_bar_item_view, this, false)
            item.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            item.setOnClickListener {
                // With a pager bound this also fires onPageSelected; select is still called so the
                // bar works with no pager.
                viewPager?.setCurrentItem(i, false)
                select(i)
                listener?.onTabClick(it, i)
            }
            addView(item)
        }
        select(selected)
    }

    private fun select(position: Int) {
        selected = position
        for (i in 0 until childCount) {
            val item = getChildAt(i)
            val isSelected = i == position
            val icons = if (isSelected) selectedIcons else unselectedIcons
            // Icon arrays may be shorter than the titles; items past their end keep whatever icon
            // they already show.
            if (i < icons.size) item.findViewById<ImageView>(R.id.iv_icon).setImageResource(icons[i])
            item.findViewById<TextView>(R.id.tv_tab_name).apply {
                text = titles[i]
                setTextColor(if (isSelected) textSelectedColor else textNormalColor)
            }
            item.isSelected = isSelected
        }
    }
}
