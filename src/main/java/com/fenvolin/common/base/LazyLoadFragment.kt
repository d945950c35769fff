package com.fenvolin.common.base

/**
 * Fragment that loads its data when it is first shown (lazyLoad) and is told each time it becomes
 * visible or hidden; a page of a ViewPager2 is resumed only while it is the current page.
 */
abstract class LazyLoadFragment : BaseFragment() {
    private var isFirstVisible = true

    abstract fun lazyLoad()

    open fun onVisible(isFirstVisible: Boolean) {}

    open fun onInvisible() {}

    override fun onResume() {
        super.onResume()
        // Read before it is cleared, so onVisible(true) follows the first lazyLoad and every later
        // resume passes false.
        val first = isFirstVisible
        if (first) {
            isFirstVisible = false
            lazyLoad()
        }
        onVisible(first)
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
    }
}
