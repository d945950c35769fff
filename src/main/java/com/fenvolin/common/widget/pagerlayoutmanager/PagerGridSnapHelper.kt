/*
 * Snaps to the start of a page, picked by rounding after a drag and by the sign of the velocity
 * after a fling.
 */
package com.fenvolin.common.widget.pagerlayoutmanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Snaps a PagerGridLayoutManager to whole pages; a fling moves one page in its direction.
 */
class PagerGridSnapHelper : SnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val lm = layoutManager as PagerGridLayoutManager
        val distance = lm.pageStart(lm.getPosition(targetView)) - lm.currentOffset()
        return if (lm.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        (layoutManager as PagerGridLayoutManager).nearestPageFirstView()

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val lm = layoutManager as PagerGridLayoutManager
        if (lm.itemCount == 0) return RecyclerView.NO_POSITION
        val velocity = if (lm.canScrollHorizontally()) velocityX else velocityY
        // pageAtOffset rounds down, so with a span of 1000 and offset 1300 a forward fling targets
        // page 2 and a backward one page 1; the result is held inside the page range.
        val page = (lm.pageAtOffset() + if (velocity > 0) 1 else 0).coerceIn(0, lm.pages() - 1)
        return page * lm.itemsPerPage()
    }
}
