/*
 * Covers SMS-code login. MainActivity's second tab sends a logged-out user to LoginActivity. The
 * code can be requested only after the agreement box is ticked, and the code BackendServer
 * recorded for the number is typed back to log in. A wrong code must leave the user logged out,
 * and ValidateUtil's phone check and masking are tested directly.
 */
package com.fenvolin.shaoxing

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ValidateUtil
import com.fenvolin.shaoxing.ui.activity.LauncherActivity
import com.fenvolin.shaoxing.ui.activity.MainActivity
import com.fenvolin.usercenter.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Login by SMS code, from the custom-bus tab's login gate, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = Host.start()

    @Before
    fun consent() = CacheDataUtil.setVersionCode(111)

    /**
     * Goes through the launcher and builds MainActivity from the intent the launcher started, the
     * same path a real start takes to the tabs.
     */
    private fun main(): MainActivity {
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(app, LauncherActivity::class.java.name)).setup()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun customBusTabAsksForLoginThenSmsCodeLogsIn() {
        val main = main()
        // Tab 1 is the custom-bus tab, which requires a login.
        main.mBinding.tabBar.getChildAt(1).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

        login.mBinding.etPhone.setText("13800138000")
        // no code before the agreement is ticked
        login.mBinding.tvVerifyCode.performClick()
        assertEquals("请阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast())
        login.mBinding.ivCheck.performClick()
        login.mBinding.tvVerifyCode.performClick()
        awaitUntil { server.smsCodeSentTo("13800138000") != null }
        // Once a code has been sent, the button's text changes to the resend countdown.
        awaitUntil { login.mBinding.tvVerifyCode.text.endsWith("s后重新获取") }

        // Reads the code the server recorded, so the test needs no fixed code.
        login.mBinding.etVerifyCode.setText(server.smsCodeSentTo("13800138000"))
        assertTrue(login.mBinding.tvLogin.isEnabled)
        login.mBinding.tvLogin.performClick()
        awaitUntil { login.isFinishing }
        assertTrue(UserInfoManager.isLogin())
        // 10001 is the account id expected for this number.
        assertEquals("10001", UserInfoManager.getLoginAccountId())
        assertNotNull(UserInfoManager.getLoginToken())
        // the login is kept for the next start
        assertEquals("13800138000", CacheDataUtil.getData("USER_CENTER_LOGIN_ACCOUNT", com.fenvolin.common.model.LoginInfo::class.java)?.mobile)
    }

    @Test
    fun wrongCodeIsRefusedByTheServer() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mBinding.etPhone.setText("13800138000")
        login.mBinding.ivCheck.performClick()
        login.mBinding.tvVerifyCode.performClick()
        awaitUntil { server.smsCodeSentTo("13800138000") != null }
        // Picks a code that cannot be the one sent: 000000, unless that was the code sent, in
        // which case 111111.
        login.mBinding.etVerifyCode.setText("000000".takeIf { it != server.smsCodeSentTo("13800138000") } ?: "111111")
        login.mBinding.tvLogin.performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }
        assertFalse(UserInfoManager.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test
    fun phoneNumbersAreChecked() {
        assertTrue(ValidateUtil.isPhone("13800138000"))
        // 12800138000 has 2 as its second digit, and 1380013800 has only ten digits; both are
        // refused.
        assertFalse(ValidateUtil.isPhone("12800138000"))
        assertFalse(ValidateUtil.isPhone("1380013800"))
        assertFalse(ValidateUtil.isPhone(null))
        // Masking keeps the first three and the last four digits: 138, then ****, then 8000.
        assertEquals("138****8000", ValidateUtil.mobileEncrypt("13800138000"))
    }
}
