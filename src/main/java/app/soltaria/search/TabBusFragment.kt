/*
 * Hosts the bus tab: a ViewPager fed by TripPagerAdapter under a MagicIndicator tab strip, plus a
 * search bar that opens the bus trip search screen. initViews sets up the pager and its adapter,
 * then setupIndicator builds a CommonNavigator whose titles come from tabTitles. ViewPagerHelper
 * ties the strip to the pager so swipes move the indicator. tabTitles sets the page retention
 * limit, the title count and the title text, so the adapter's pages are expected to line up with
 * its three entries.
 */
package app.soltaria.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.fenvolin.soltaria.BR
import app.adapter.TripPagerAdapter
import com.fenvolin.soltaria.databinding.FragmentTabBusBinding
import com.fenvolin.common.R
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.widget.MagicIndicatorPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabBusFragment : BaseDataBindingFragment<FragmentTabBusBinding, BaseViewModel>() {

    private var pagerAdapter: TripPagerAdapter? = null
    /**
     * Its size drives both the indicator's title count and the pager's retention limit. Each title
     * index is also used as a page index when tapped.
     */
    private val tabTitles = arrayOf("附近站点", "我的收藏", "搜索历史")

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun getLayoutRes(): Int {
        return com.fenvolin.soltaria.R.layout.fragment_tab_bus
    }


    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // With three titles, keeping three pages off screen on each side means no page is
        // destroyed while switching tabs.
        mBinding.viewpager.offscreenPageLimit = tabTitles.size
        // childFragmentManager scopes the page fragments to this fragment.
        pagerAdapter = TripPagerAdapter(childFragmentManager)
        mBinding.viewpager.adapter = pagerAdapter
        setupIndicator()
        mBinding.llSearch.setOnClickListener {
            SchemeManager.startCommonJump("/bus_live/BusTripSearchActivity")
        }
    }

    /**
     * Titles and the indicator are created through the navigator adapter's callbacks. The final
     * bind routes the pager's scroll and selection events to the indicator.
     */
    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(1.6f)
                // MODE_EXACTLY draws the line at the fixed lineWidth rather than the title's
                // width, so every tab gets the same short bar. The two interpolators move the
                // line's ends at different rates during a swipe, stretching it between tabs.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                // Height 4, width 8 and radius 2 each go through getPx; the radius is half the
                // height, which rounds the bar's ends.
                linePagerIndicator.lineHeight = 4.getPx().toFloat()
                linePagerIndicator.lineWidth = 8.getPx().toFloat()
                linePagerIndicator.roundRadius = 2.getPx().toFloat()
                linePagerIndicator.setColors(resources.getColor(R.color.theme))
                return linePagerIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = MagicIndicatorPagerTitleView(context)
                simplePagerTitleView.normalBoldStyle = false
                // Selected titles turn bold and grow from 14 to 16 in the full black color.
                // Unselected titles stay regular at 14 in the lighter color.
                simplePagerTitleView.selectedBoldStyle = true

                simplePagerTitleView.normalTextSize = 14f
                simplePagerTitleView.selectedTextSize = 16f

                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.normalColor = resources.getColor(R.color.common_text_black_40)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.common_text_black)
                // A tap sets the pager page directly, and the bound helper then moves the
                // indicator.
                simplePagerTitleView.setOnClickListener { mBinding.viewpager.currentItem = index }
                return simplePagerTitleView
            }

            // Every title gets the same weight, 1.0.
            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1.0f
            }
        }
        mBinding.mgIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding.mgIndicator, mBinding.viewpager)
    }

}
