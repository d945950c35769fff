/*
 * ViewPager whose height is taken from its children during measuring. It has only the
 * context-and-attributes constructor, so it is built from layout XML.
 */
package com.fenvolin.soltaria.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class MyViewPager : ViewPager {


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Measures every child and uses the tallest one as the pager's exact height
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams
            // Each child is measured with the pager's own specs and zero padding, so its layout
            // height is resolved against the incoming height limit.
            child.measure(
                getChildMeasureSpec(
                    widthMeasureSpec,
                    0,
                    layoutParams.width
                ),
                getChildMeasureSpec(
                    heightMeasureSpec,
                    0,
                    layoutParams.height
                )
            )
            val h = child.measuredHeight
            if (h > height) {
                height = h
            }
            val message = "onMeasure: $h height: $height"
        }
        // With no children the height stays 0, so the pager is measured 0 tall.
        heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        // super measures the pages again using the fixed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }
}
