/*
 * Starts screens through SchemeManager and checks which activity each call launched, reading the
 * intents from Robolectric's shadow of the application. The first test covers three targets: a
 * plain route path, a start-scheme URL whose query arrives as the route_params_map extra, and a
 * configured route whose screen is built so its title can be read. The second test covers the
 * three ways a target can demand login, and an empty target, which shows a toast and starts
 * nothing.
 */
package com.fenvolin.shaoxing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.shaoxing.ui.activity.NewsActivity
import com.fenvolin.shaoxing.ui.activity.NoticeActivity
import com.fenvolin.usercenter.ui.activity.ApplyInvoiceActivity
import com.fenvolin.usercenter.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** SchemeManager's routing of native routes and scheme URLs, and its login gate. */
@RunWith(RobolectricTestRunner::class)
class SchemeRoutingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * JUnit makes a new instance for each test method, so Host.start() runs once before every
     * test.
     */
    init {
        Host.start()
    }

    /**
     * nextStartedActivity removes the intent it returns, so successive calls walk the starts in
     * order. With none left it gives null, which the empty-target check relies on.
     */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun routesAndSchemeUrlsOpenTheirScreens() {
        SchemeManager.startCommonJump("/app/news")
        assertEquals(NewsActivity::class.java.name, started())
        // a start-scheme URL names a route by its last part; its query goes along as route params
        SchemeManager.startCommonJump("shaoxing://start/messageList?from=push")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NoticeActivity::class.java.name, intent.component!!.className)
        assertEquals("push", (intent.getSerializableExtra("route_params_map") as Map<*, *>)["from"])
        // a route from the server's configuration opens its screen, here the invoice page
        SchemeManager.startCommonJump("/user_center/ApplyInvoiceActivity")
        val invoice = org.robolectric.Robolectric.buildActivity(ApplyInvoiceActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("申请发票", invoice.titleBar!!.title)
    }

    @Test
    fun loginGateAndEmptyTargets() {
        SchemeManager.startCommonJump("/code/cardDetail", isNeedLogin = true)
        assertEquals(LoginActivity::class.java.name, started())
        // In the first test this same route opened NewsActivity; here the auth=1 query is what
        // turns it into a login prompt.
        SchemeManager.startCommonJump("/app/news?auth=1")
        assertEquals(LoginActivity::class.java.name, started())
        SchemeManager.startPage(ConfigBlock(isNeedLogin = 1, detailUrl = "/app/news"))
        assertEquals(LoginActivity::class.java.name, started())
        SchemeManager.startCommonJump("")
        assertEquals("功能建设中，敬请期待", ShadowToast.getTextOfLatestToast())
        assertNull(started())
    }
}
