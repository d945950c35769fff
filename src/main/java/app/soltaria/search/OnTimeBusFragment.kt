/*
 * Hosts two pages in a ViewPager under a MagicIndicator tab strip, and lets other code switch
 * pages through a LiveDataBus channel. initViews installs MainPagerAdapter before
 * setupMagicIndicator builds the strip and binds it to the pager. After that, swipes move the
 * indicator, and tapping a title moves the pager. initData listens on "ON_TIME_BUS_CHANGE_TAB" and
 * forwards each integer to selectTab, which ignores indices outside the pager's page count. The
 * strip's tab count comes from tabTitles, while the page count comes from the adapter.
 */
package app.soltaria.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import com.fenvolin.soltaria.BR as BindingIds
import app.adapter.MainPagerAdapter
import com.fenvolin.soltaria.databinding.FragmentOnTimeBusBinding
import com.fenvolin.common.R
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.widget.MagicIndicatorPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class OnTimeBusFragment : BaseDataBindingFragment<FragmentOnTimeBusBinding, BaseViewModel>() {

    /**
     * Title order is used directly as the pager item index, so entry i labels page i of
     * MainPagerAdapter.
     */
    val tabTitles = arrayOf("实时公交","线路规划")
    lateinit var pagerAdapter: MainPagerAdapter

    override fun getInitVariableId(): Int {
        return BindingIds.vm
    }

    override fun getLayoutRes(): Int {
        return com.fenvolin.soltaria.R.layout.fragment_on_time_bus
    }

    override fun initData() {
        // The key string must match whatever code posts to this channel; null values are skipped
        // by the ?.apply.
        LiveDataBus.getInstance().with("ON_TIME_BUS_CHANGE_TAB", Int::class.java).observe(this, Observer {
            it?.apply {
                selectTab(it)
            }
        })
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // With a limit of 2 and two pages, neither page is destroyed when the user switches
        // between them.
        mBinding.viewpager.offscreenPageLimit = 2
        pagerAdapter = MainPagerAdapter(childFragmentManager)
        mBinding.viewpager.adapter = pagerAdapter
        mBinding.viewpager.currentItem = 0
        setupMagicIndicator()
    }

    private fun setupMagicIndicator() {
        mBinding.mgIndicator.setBackgroundColor(Color.WHITE)

        val commonNavigator = CommonNavigator(context)
        // Adjust mode stretches the titles across the strip's width; together with getTitleWeight
        // returning 1, each tab gets an equal share.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                // MODE_EXACTLY draws the line at the fixed lineWidth below instead of matching the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = getPx(4).toFloat()
                indicator.lineWidth = getPx(18).toFloat()
                indicator.roundRadius = getPx(2).toFloat()
                indicator.setColors(resources.getColor(R.color.theme))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val tabTitleView = MagicIndicatorPagerTitleView(context)
                tabTitleView.normalBoldStyle = false
                tabTitleView.selectedBoldStyle = true
                tabTitleView.normalTextSize = 14f
                // Selection switches a title from 14 to 18 and from normal to bold, with the
                // colour changing from the grey resource to the theme colour.
                tabTitleView.selectedTextSize = 18f
                tabTitleView.setText(tabTitles[index])
                tabTitleView.setNormalColor(resources.getColor(R.color.common_text_black_40))
                tabTitleView.setSelectedColor(resources.getColor(R.color.theme))
                // Only the pager is changed here; the ViewPagerHelper binding carries the new
                // position back to the indicator.
                tabTitleView.setOnClickListener { mBinding.viewpager.currentItem = index }
                return tabTitleView
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1f
            }
        }

        mBinding.mgIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection callbacks to the indicator, so it has to run
        // after both the navigator and the pager adapter are set.
        ViewPagerHelper.bind(mBinding.mgIndicator, mBinding.viewpager)

    }


    /**
     * Accepts only indices from 0 to the adapter's count minus one. With two pages, 1 switches to
     * the second page, while 2 or -1 leave the current page unchanged.
     */
    fun selectTab(tabIndex: Int) {
        if (tabIndex >= 0 && tabIndex < mBinding.viewpager.adapter?.count!!) {
            mBinding.viewpager.currentItem = tabIndex
        }
    }
}
