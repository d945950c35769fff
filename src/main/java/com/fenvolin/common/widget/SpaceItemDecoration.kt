/*
 * Adds space pixels above every item except the one at adapter position 0, so gaps appear only
 * between items and not above the first.
 */
package com.fenvolin.common.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 功能：RcyclerView Item间距
 * 参数：space为间距
 */
class SpaceItemDecoration(var space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = space
        }
    }
}
