/*
 * The activity is the app's four-tab main screen. Each tab is a page of a non-swipeable ViewPager2
 * driven by a TabBar. Launch and new intents store a requested tab index and link in the pending
 * fields through getDataFromIntent. handlePendingNavigation then applies them, both from initData
 * and from onNewIntent. The activity also runs an update check, exits only on a second back press
 * within two seconds, and shows a warning on pause when the app loses the foreground without a
 * back or home key.
 */
package com.fenvolin.shaoxing.ui.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.manager.NewUpdateManager
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.uni.UniApp
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TabBar
import com.fenvolin.shaoxing.R
import com.fenvolin.shaoxing.core.App
import com.fenvolin.shaoxing.databinding.ActivityMainBinding
import com.fenvolin.shaoxing.viewmodel.HomeViewModel
import app.home.adapter.MainPagerAdapter

@Route(path = "/app/tab")
class MainActivity : BaseBindingActivity<ActivityMainBinding, HomeViewModel>() {

    /**
     * Set by the first back press and cleared by a 2000 ms delayed post. A back press while it is
     * still true exits the app.
     */
    private var mIsPrepareExit = false
    private var pagerAdapter: MainPagerAdapter? = null
    /**
     * The tab index requested by the intent, where -1 means none. It is reset to -1 once
     * handlePendingNavigation applies it.
     */
    private var pendingTabPosition = -1
    /**
     * The link requested by the intent. A null or empty value means there is nothing to open.
     */
    private var pendingTabUrl: String? = null
    // true unless the last key was a first press of back or home
    private var isUserInteracting = false

    /**
     * Indexed by tab position, in step with unselectedIcons and tabTitles, so all three arrays
     * must keep the same order and length.
     */
    private val selectedIcons = intArrayOf(
        R.drawable.icon_tabbar_home_focus,
        R.drawable.icon_tabbar_customized_bus_focus,
        R.drawable.icon_tabbar_bus_code_focus,
        R.drawable.icon_tabbar_personal_center_focus,
    )
    private val unselectedIcons = intArrayOf(
        R.drawable.icon_tabbar_home_default,
        R.drawable.icon_tabbar_customized_bus_default,
        R.drawable.icon_tabbar_bus_code_default,
        R.drawable.icon_tabbar_personal_center_default,
    )
    private val tabTitles = arrayOf("首页", "定制公交", "乘车", "我的")

    override fun getLayoutRes(): Int {
        return R.layout.activity_main
    }

    override fun getTitleBarType(): Int {
        return 0
    }

    /**
     * Also called from onNewIntent, so each new intent overwrites both pending values. Missing
     * extras give -1 and an empty string.
     */
    override fun getDataFromIntent(intent: Intent?) {
        pendingTabPosition = getIntExtra("navTabPosition", -1)
        pendingTabUrl = getStringExtra("navTabUrl", "")
    }

    override fun initData() {
        UniApp.init()
        handlePendingNavigation()
        checkUpdate()
        mViewModel?.reset()
        mViewModel?.fetchOpenAdInfo()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initNoOp()
        ARouter.getInstance().inject(this)
        setupViewPager()
    }

    /**
     * The base class gets the first chance to consume the key. For example, back at 0 s shows the
     * toast, and back again at 1.5 s exits. Back at 2.5 s only shows the toast again, because the
     * delayed post has already cleared the flag.
     */
    override fun onInterceptBackPressed(): Boolean {
        var b: Boolean = super.onInterceptBackPressed()
        if (b) return b
        if (!mIsPrepareExit) {
            mIsPrepareExit = true
            ToastUtil.showShort("再按一次退出APP")
            mHandler.postDelayed({ mIsPrepareExit = false }, 2000)
        } else {
            App.exitApp()
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Here && binds tighter than ||. A first back or home press (repeatCount 0) gives false,
        // while a held back key (repeatCount 1) or any other key gives true.
        isUserInteracting = keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME || event.repeatCount != 0
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return this intent rather than the launch intent.
        setIntent(intent)
        getDataFromIntent(intent)
        handlePendingNavigation()
    }

    override fun onPause() {
        // Warn when the app leaves the foreground without a back/home key press
        if (!isAppInForeground(this) && isUserInteracting) {
            Toast.makeText(applicationContext, "您的应用界面被覆盖，请确认环境是否安全", Toast.LENGTH_SHORT).show()
        }
        super.onPause()
    }

    private fun checkUpdate() {
        val updateManager = NewUpdateManager.Builder(this).isAutoInstall(true).build()
        updateManager.setDialogCheckListener(UpdateDismissListener)
        updateManager.check()
    }

    private fun setupViewPager() {
        val info = packageManager.getPackageInfo(BaseApp.appContext.packageName, 0)
        val versionCode = info.versionCode
        // The pages are built against this activity's fragment manager and lifecycle.
        pagerAdapter = MainPagerAdapter(supportFragmentManager, lifecycle)
        mBinding.viewpager.adapter = pagerAdapter
        // A limit of 5 is more than the four tabs, so each page stays alive once it has been
        // created.
        mBinding.viewpager.offscreenPageLimit = 5
        // Swiping is off, so pages change only through the TabBar or through setCurrentItem below.
        mBinding.viewpager.isUserInputEnabled = false
        mBinding.tabBar.setIcons(selectedIcons, unselectedIcons)
            .setTabTitles(tabTitles)
            .setViewPager(mBinding.viewpager)
            .setOnTabClickListener(TabClickHandler)
    }

    /**
     * Only position 1 gets handling here. Logged-in users are sent to AppConfig.UNIAPP_CUSTOM_BUS
     * through SchemeManager, and others are sent to login.
     */
    object TabClickHandler : TabBar.OnTabClickListener {
        override fun onTabClick(view: View?, position: Int) {
            if (position == 1) {
                if (UserInfoManager.isLogin()) {
                    SchemeManager.startCommonJump(AppConfig.UNIAPP_CUSTOM_BUS)
                } else {
                    LoginHelper.startLogin()
                }
            }
        }
    }

    object UpdateDismissListener : NewUpdateManager.DialogCheckListener {
        override fun onDismiss() {
        }
    }

    /**
     * Returns false when the process list is null or the screen is off. Otherwise it returns true
     * only if a process named after the app's package reports IMPORTANCE_FOREGROUND.
     */
    private fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = context.applicationContext.packageName
        val processes = activityManager.runningAppProcesses
        if (processes != null) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val screenOn = powerManager.isScreenOn
            if (!screenOn) {
                return false
            }
            for (processInfo in processes) {
                if (processInfo.processName == packageName && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
        }
        return false
    }

    private fun handlePendingNavigation() {
        // Only indexes 0 to 3 (tabTitles.size - 1) are applied, and the switch is made without
        // animation.
        if (pendingTabPosition >= 0 && pendingTabPosition < tabTitles.size) {
            mBinding.viewpager.setCurrentItem(pendingTabPosition, false)
            pendingTabPosition = -1
        }
        val url = pendingTabUrl
        if (url.isNullOrEmpty()) {
            return
        }
        val uri = Uri.parse(url)
        // A path starting with NATIVE_MAIN_TAB selects a tab from the index query parameter,
        // defaulting to 0. For example, index=2 opens the third tab. Any other link goes to
        // SchemeManager and is then cleared.
        if (uri.path?.startsWith(AppConfig.NATIVE_MAIN_TAB) == true) {
            val indexText = uri.getQueryParameter("index") ?: "0"
            mBinding.viewpager.setCurrentItem(indexText.toInt(), false)
            return
        }
        SchemeManager.startCommonJump(url)
        pendingTabUrl = ""
    }

    private fun initNoOp() {
    }

}
