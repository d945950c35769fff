/*
 * Opens an https link through SchemeManager, builds WebViewActivity from the started intent, and
 * talks to its page the way the page's script would. It fetches the object registered under
 * _dsbridge from the shadow WebView and invokes its call(method, args) by reflection. Answers come
 * back as JavaScript that the activity evaluates, read here from lastEvaluatedJavascript.
 */
package com.fenvolin.shaoxing

import android.app.Application
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.shaoxing.ui.activity.NewsActivity
import com.fenvolin.webview.R
import com.fenvolin.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Web links open the web page screen, whose page reaches the app through the JS bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    init {
        Host.start()
    }

    @Test
    fun httpLinkOpensThePageAndItsBridgeAnswers() {
        // The web_view_title query parameter becomes the screen's title, and the URL is loaded
        // whole, query included.
        SchemeManager.startCommonJump("https://news.example/page?web_view_title=公告")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("公告", page.titleBar!!.title)
        val web = page.findViewById<WebView>(R.id.webView)
        assertEquals("https://news.example/page?web_view_title=公告", shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        // The bridge object's class is not named here, so its public call(String, String) method
        // is found by reflection.
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java)
        // The _dscbstub value names the page's callback, so the answer arrives as JavaScript
        // calling window.cb1.
        call.invoke(bridge, "getUserInfo", """{"data":{},"_dscbstub":"cb1"}""")
        // Idling the main looper runs the posted evaluation before lastEvaluatedJavascript is
        // read.
        ShadowLooper.idleMainLooper()
        val answer = shadowOf(web).lastEvaluatedJavascript
        // Before any login, the answered token is an empty string.
        assertTrue(answer, answer.startsWith("window.cb1(") && answer.contains("\"token\":\"\""))
        // navigateTo carries no callback stub; it opens the route given in its path.
        call.invoke(bridge, "navigateTo", """{"data":{"path":"/app/news"}}""")
        assertEquals(NewsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // a page that logs the user out and in again hears of the new login
        login("13800138000")
        call.invoke(bridge, "cleanCacheToLogin", """{"data":{},"_dscbstub":"cb2"}""")
        login("13800138000")
        // The cb2 callback only shows up after the second login, which is what this wait picks up.
        awaitUntil { shadowOf(web).lastEvaluatedJavascript.startsWith("window.cb2(") }
    }
}
