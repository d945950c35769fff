/*
 * Supplies a fixed two-page pager that the state adapter builds or restores as pages come into
 * range. The fragments list mirrors the live pages: each is added in instantiateItem and removed
 * in destroyItem.
 */
package app.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.soltaria.search.RenteVoFragment
import app.soltaria.search.TabBusFragment
import androidx.fragment.app.FragmentStatePagerAdapter

class MainPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val fragments = arrayListOf<Fragment>();

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragments.remove(obj as Fragment)
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 creates TabBusFragment and 1 creates RenteVoFragment; any other position hits
        // the !! and throws, so getCount must match these branches.
        return when (position) {
            0 -> TabBusFragment()
            1 -> RenteVoFragment()
            else -> null
        }!!
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.add(fragment)
        return fragment
    }

    override fun getCount(): Int {
        return 2
    }
}
