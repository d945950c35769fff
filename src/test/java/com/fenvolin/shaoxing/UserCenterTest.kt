package com.fenvolin.shaoxing

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.usercenter.UserCenterFragment
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.shaoxing.ui.activity.LauncherActivity
import com.fenvolin.shaoxing.ui.activity.MainActivity
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.ui.activity.LoginActivity
import com.fenvolin.usercenter.viewmodel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user centre tab: its login gate, the hotline, and the user's name once logged in. */
@RunWith(RobolectricTestRunner::class)
class UserCenterTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = Host.start()

    private fun userTab(): Pair<MainActivity, UserCenterFragment> {
        CacheDataUtil.setVersionCode(111)
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(app, LauncherActivity::class.java.name)).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        main.mBinding.tabBar.getChildAt(3).performClick()
        awaitUntil { main.supportFragmentManager.fragments.any { it is UserCenterFragment && it.isResumed } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<UserCenterFragment>().single()
    }

    @Test
    fun loggedOutEntriesAskForLoginAndTheHotlineDials() {
        val (_, tab) = userTab()
        tab.requireView().findViewById<android.view.View>(R.id.ll_ride_record).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tab.requireView().findViewById<android.view.View>(R.id.ll_my_hotline).performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:" + app.getString(R.string.my_hotline_tel)), dial.data)
    }

    @Test
    fun loginShowsTheUsersMaskedNumber() {
        val (main, tab) = userTab()
        val users = UserViewModel(app)
        users.sendVerificationCode("13800138000")
        awaitUntil { server.smsCodeSentTo("13800138000") != null }
        users.login("13800138000", server.smsCodeSentTo("13800138000")!!)
        awaitUntil { tab.mBinding.tvLoginName.text.toString() == "138 **** 8000" }
        assertEquals("绍兴乘客", tab.mBinding.tvNickName.text.toString())
    }
}
