/*
 * Keeps one pixel offset along the scroll axis and places every item from it: item i falls on page
 * i / (rows*columns), pages lie one pageSpan apart, and only cells reaching into the view are
 * attached. Scrolling clamps the offset between zero and the start of the last page, re-fills,
 * then reports the page count and the nearest page to the listener, each only when it changes. The
 * snap helper reads pageStart, currentOffset and pageAtOffset to land on whole pages.
 */
package com.fenvolin.common.widget.pagerlayoutmanager

import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * Lays the items out in pages of rows x columns, the pages side by side (HORIZONTAL) or one under
 * the other (VERTICAL); tells its PageListener the page count and the page selected.
 */
class PagerGridLayoutManager(private val rows: Int, private val columns: Int, private val orientation: Int) :
    RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    interface PageListener {
        fun onPageSizeChanged(pageSize: Int)
        fun onPageSelect(pageIndex: Int)
    }

    private var pageListener: PageListener? = null
    /**
     * Pixels scrolled along the orientation axis, from 0 to maxOffset.
     */
    private var offset = 0
    /**
     * Both start at -1 so the first report always reaches the listener.
     */
    private var pageCount = -1
    private var selectedPage = -1

    fun setPageListener(pageListener: PageListener) {
        this.pageListener = pageListener
    }

    private val pageSpan get() = if (orientation == HORIZONTAL) width - paddingLeft - paddingRight else height - paddingTop - paddingBottom
    /**
     * Start of the last page; 0 when there is at most one page.
     */
    private val maxOffset get() = max(0, (pages() - 1) * pageSpan)

    /**
     * Rounds up: with 2 rows, 4 columns and 17 items, (17 + 7) / 8 gives 3 pages.
     */
    fun pages(): Int = (itemCount + rows * columns - 1) / (rows * columns)

    /** scroll offset at which the page holding the item starts */
    fun pageStart(position: Int): Int = position / (rows * columns) * pageSpan

    fun currentOffset(): Int = offset

    fun itemsPerPage(): Int = rows * columns

    /** the page the offset has passed the start of */
    fun pageAtOffset(): Int = if (pageSpan <= 0) 0 else offset / pageSpan

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            notifyPages()
            return
        }
        // Items or size may have shrunk since the last layout, so the offset is pulled back inside
        // the new range.
        offset = min(offset, maxOffset)
        fill(recycler)
        notifyPages()
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val cellW = (width - paddingLeft - paddingRight) / columns
        val cellH = (height - paddingTop - paddingBottom) / rows
        val perPage = rows * columns
        for (i in 0 until itemCount) {
            val page = i / perPage
            // Item 13 of a 2 x 4 grid lands on page 1, row 5 / 4 = 1, column 1.
            val row = i % perPage / columns
            val column = i % columns
            var left = paddingLeft + column * cellW
            var top = paddingTop + row * cellH
            if (orientation == HORIZONTAL) left += page * pageSpan - offset else top += page * pageSpan - offset
            // Cells wholly outside the view are skipped and never attached.
            if (left + cellW < 0 || left > width || top + cellH < 0 || top > height) continue
            val view = recycler.getViewForPosition(i)
            addView(view)
            // A fixed size in the params makes the child's measure spec exactly one cell, whatever
            // room measureChildWithMargins reports.
            view.layoutParams.width = cellW
            view.layoutParams.height = cellH
            measureChildWithMargins(view, width - cellW, height - cellH)
            layoutDecoratedWithMargins(view, left, top, left + cellW, top + cellH)
        }
    }

    private fun notifyPages() {
        val count = pages()
        if (count != pageCount) {
            pageCount = count
            pageListener?.onPageSizeChanged(count)
        }
        val span = pageSpan
        // Rounds to the nearest page: with a span of 1000, offset 1499 is page 1 and 1500 is page
        // 2.
        val page = if (span <= 0) 0 else (offset + span / 2) / span
        if (page != selectedPage && count > 0) {
            selectedPage = page
            pageListener?.onPageSelect(page)
        }
    }

    override fun canScrollHorizontally() = orientation == HORIZONTAL

    override fun canScrollVertically() = orientation == VERTICAL

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dy, recycler)

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        val target = min(max(offset + delta, 0), maxOffset)
        // Returning less than the delta tells RecyclerView the edge was reached.
        val consumed = target - offset
        offset = target
        fill(recycler)
        notifyPages()
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        offset = min(pageStart(position), maxOffset)
        requestLayout()
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
        // SnapHelper's fling path needs this vector to know which way to scroll.
        val sign = if (pageStart(targetPosition) < offset) -1f else 1f
        return if (orientation == HORIZONTAL) PointF(sign, 0f) else PointF(0f, sign)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // Scrolls by the pixel distance to the target's page start instead of starting a smooth
        // scroller.
        recyclerView.smoothScrollBy(
            if (orientation == HORIZONTAL) pageStart(position) - offset else 0,
            if (orientation == VERTICAL) pageStart(position) - offset else 0
        )
    }

    /** the first item of the page nearest to the current offset */
    fun nearestPageFirstView(): View? {
        val span = pageSpan
        if (span <= 0 || itemCount == 0) return null
        // Uses the same rounding as notifyPages; the result is null when that item has no attached
        // view.
        val first = (offset + span / 2) / span * rows * columns
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            if (getPosition(child) == first) return child
        }
        return null
    }

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }
}
