/*
 * Supplies three fixed tabs to a ViewPager through FragmentStatePagerAdapter, and getItem creates
 * a fresh fragment for positions 0, 1 and 2. fragments tracks what the pager holds:
 * instantiateItem adds each fragment returned by the superclass, and destroyItem removes it.
 */
package app.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.soltaria.search.LineCollectionFragment
import app.soltaria.search.NearByStationFragment
import app.soltaria.search.SearchHistoryFragment
import androidx.fragment.app.FragmentStatePagerAdapter

class TripPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragments.remove(obj as Fragment)
    }

    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> NearByStationFragment()
            1 -> LineCollectionFragment()
            2 -> SearchHistoryFragment()
            else -> null
        }!!

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.add(fragment)
        return fragment
    }

    /**
     * Must match the three positions handled by getItem.
     */
    override fun getCount(): Int {
        return 3
    }
}
