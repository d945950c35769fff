/*
 * Hosts the code screen: a ViewPager fed by MainPagerAdapter, a two-title MagicIndicator strip,
 * and a label showing the user's type. initViews sizes the status bar spacer, builds the pager and
 * indicator, and then keeps the tab icons in step through updateTabState on each page selection.
 * The label is hidden on every resume and on the LOGOUT bus event. It shows again when the view
 * model's userType reports a non-empty type, and the employee flag set at that point decides
 * whether clicking it does anything. resetBrightness hands window brightness back to the system,
 * but only while brightnessAdjusted is true.
 */
package app.code.ui

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.pager.MainPagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.code.R
import com.fenvolin.code.databinding.FragmentCodeMainBinding
import com.fenvolin.code.viewmodel.BusCodeViewModel
import com.fenvolin.common.base.BaseBindingFragment
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.LoginHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CodeMainFragment : BaseBindingFragment<FragmentCodeMainBinding, BusCodeViewModel>() {

    /**
     * Guards resetBrightness: brightness is restored only while this is true, and it is cleared
     * once restored.
     */
    private var brightnessAdjusted = false
    /**
     * Cancelled on reset and in onDestroy so no running animation outlives the fragment.
     */
    private var brightnessAnimator: ValueAnimator? = null
    /**
     * Holds userType.emp from the last non-empty user type and is false otherwise, so label clicks
     * do nothing for non-employees.
     */
    private var employee = false
    private lateinit var pagerAdapter: MainPagerAdapter
    override fun getLayoutRes(): Int {

        return R.layout.fragment_code_main
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {

        // Sizes the spacer to the status bar height so the content starts below the bar.
        val vStatusBarPalcehoder = mBinding.vStatusBarPalcehoder
        val marginLayoutParams = vStatusBarPalcehoder.layoutParams
        marginLayoutParams.height = ImmersionBar.getStatusBarHeight(this)
        mBinding.vStatusBarPalcehoder.layoutParams = marginLayoutParams

        // The adapter must be attached before updateTabState reads currentItem; on first setup
        // that is 0, which selects the bus tab.
        setupViewPager()
        updateTabState(mBinding.vpPages.currentItem)

        mBinding.vpPages.setNoScroll(false)
        // Only page selection matters here; the scroll callbacks are ignored.
        mBinding.vpPages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Do nothing
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Do nothing
            }

            override fun onPageSelected(position: Int) {
                updateTabState(position)
            }

        })
        // Any LOGOUT event hides the label, whatever its value.
        LiveDataBus.getInstance().with("LOGOUT", Boolean::class.java).observe(this) {
            mBinding.tvEmployee.visibility = View.GONE
        }

        // If mViewModel is null, no observer is attached and the label keeps whatever visibility
        // it was last given.
        mViewModel?.userType?.observe(this) { type ->
            if (type == null || type.type.isNullOrEmpty()){
                mBinding.tvEmployee.text = ""
                mBinding.tvEmployee.visibility = View.GONE
                employee = false
            }else {
                mBinding.tvEmployee.text = type.type
                mBinding.tvEmployee.visibility = View.VISIBLE
                employee = type.emp
            }
        }

        mBinding.tvEmployee.setOnClickListener {
            // Only employees get the jump; for anyone else the click is swallowed.
            if (employee){
                SchemeManager.startCommonJump("shaoxing://wxminiapp?appId=YOUR_MINI_PROGRAM_ID&page=pages/user/login")
            }
        }

    }


    private fun setupViewPager() {
        // Two titles, where tab 1 acts as a login prompt rather than as a page.
        setupIndicator(2)

        pagerAdapter = MainPagerAdapter(childFragmentManager)
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipes.
        mBinding.vpPages.offscreenPageLimit = 2

        mBinding.vpPages.adapter = pagerAdapter

        mBinding.llBus.setOnClickListener {
            mBinding.vpPages.currentItem = 0
        }
        // This area does not change page; it opens the custom ticket target or the login flow.
        mBinding.llCustom.setOnClickListener(CustomTicketClick)
    }

    private fun setupIndicator(count: Int) {
        val mgIndicators = mBinding.mgIndicators
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the titles across the full navigator width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return count
            }

            override fun getTitleView(context: Context?, position: Int): IPagerTitleView {

                // context is forced non-null, so a null context throws here.
                val tabTitleView = TabTitleView(context!!,context)
                val view = LayoutInflater.from(context).inflate(R.layout.item_code_main_view, tabTitleView, false)
                val vBottomBg = view.findViewById<View>(R.id.v_bottom_bg)
                tabTitleView.setContentView(view)
                // Sets only the initial bar state; after this, TabTitleView toggles the bar
                // through onSelected and onDeselected.
                vBottomBg.visibility = if (position == mBinding.vpPages.currentItem){
                    View.VISIBLE
                }else{
                    View.INVISIBLE
                }
                tabTitleView.setOnClickListener {

                    // Tab 1 only asks for login; it never switches the page
                    if (position == 1){
                        if (!UserInfoManager.isLogin()){
                            LoginHelper.startLogin()
                        }
                    }else {
                        // Every other position, here only 0, switches the page directly.
                        mBinding.vpPages.currentItem = position
                    }

                }
                return tabTitleView
            }

            // No sliding indicator is drawn; selection shows only through each title's bottom bar.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }
        mgIndicators.navigator = commonNavigator
        // Forwards pager scroll and selection events to the navigator so the title selection
        // follows swipes.
        ViewPagerHelper.bind(mgIndicators, mBinding.vpPages)
    }

    private fun updateTabState(index: Int) {
        // Index 0 selects the bus icon and text, and 2 selects the custom bus pair; 1 or any other
        // index leaves the previous selection unchanged.
        when (index) {
            0 -> {
                mBinding.ivTabBus.isSelected = true
                mBinding.tvTabBus.isSelected = true
                mBinding.ivTabCustomBus.isSelected = false
                mBinding.tvTabCustomBus.isSelected = false
            }
            2 -> {
                mBinding.ivTabBus.isSelected = false
                mBinding.tvTabBus.isSelected = false
                mBinding.ivTabCustomBus.isSelected = true
                mBinding.tvTabCustomBus.isSelected = true
            }
            else -> {
                //Do nothing
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Stays hidden until loadUserType delivers a fresh result through the userType observer.
        mBinding.tvEmployee.visibility = View.GONE
        mViewModel?.loadUserType()
    }


    override fun onDestroy() {
        super.onDestroy()
        brightnessAnimator?.cancel()
    }

    fun resetBrightness() {
        if (!brightnessAdjusted) {
            return
        }
        brightnessAnimator?.cancel()
        // -1f is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, which hands brightness back
        // to the user's system setting.
        setScreenBrightness(-1f)
        brightnessAdjusted = false
    }

    private fun setScreenBrightness(brightness: Float) {
        // Returns without effect when the fragment is detached or the activity is destroyed, so
        // late calls change nothing.
        val hostActivity = activity ?: return
        if (hostActivity.isDestroyed) {
            return
        }
        val window = hostActivity.window
        val params = window.attributes
        params.screenBrightness = brightness
        // Assigning the attributes back is what makes the window apply the new brightness.
        window.attributes = params
    }
}
