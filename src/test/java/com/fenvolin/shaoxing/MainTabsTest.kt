/*
 * Starts the app the way a user does, launcher first and then the MainActivity it starts, and
 * checks the tabs against BackendServer. Covered are the home page's notices, news, grid and
 * update prompt; tab switching by extra and by later intents; the double back press; the
 * open-screen ad countdown; the custom-bus mini-program; the QR scan entry; and the ad image
 * download. launchMain keeps the ActivityController in mainController, so later intents reach the
 * running activity through newIntent.
 */
package com.fenvolin.shaoxing

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.daltanix.HomeFragment
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.shaoxing.ui.activity.AdInfoActivity
import com.fenvolin.shaoxing.ui.activity.EasyCaptureActivity
import com.fenvolin.shaoxing.ui.activity.LauncherActivity
import com.fenvolin.shaoxing.ui.activity.MainActivity
import com.fenvolin.shaoxing.ui.activity.NewsActivity
import com.fenvolin.shaoxing.ui.activity.NoticeActivity
import com.fenvolin.webview.WebViewActivity
import io.dcloud.feature.sdk.UniMPActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The main tabs from the start (launcher -> /app/tab), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // Host.start resets the server and the app's singletons. Version code 111 is stored
        // consent, so no agreement dialog interrupts launchMain.
        Host.start()
        CacheDataUtil.setVersionCode(111)
    }

    /**
     * Kept from launchMain so tests can hand new intents to the same running MainActivity.
     */
    private lateinit var mainController: org.robolectric.android.controller.ActivityController<MainActivity>

    /**
     * extras is applied to the launcher's intent for MainActivity before that activity is built,
     * so a test can add extras such as navTabPosition. The assertion fails early if the launcher
     * went elsewhere, for example to an ad.
     */
    private fun launchMain(extras: Intent.() -> Unit = {}): MainActivity {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, LauncherActivity::class.java.name)
        Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        mainController = Robolectric.buildActivity(MainActivity::class.java, intent.apply(extras)).setup()
        return mainController.get()
    }

    /**
     * Takes HomeFragment from the activity's fragment manager; single() fails if it is missing or
     * appears twice.
     */
    private fun MainActivity.homeFragment(): HomeFragment =
        supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    @Test
    fun homeTabShowsTheServersHomePage() {
        val main = launchMain()
        // The pager has four pages and the tab bar four buttons, one per page.
        assertEquals(4, main.mBinding.viewpager.adapter!!.itemCount)
        assertEquals(4, main.mBinding.tabBar.childCount)
        val home = main.homeFragment()
        awaitUntil { home.mBinding.vfNotice.childCount > 0 }
        // two notices are online, the expired one is not shown
        assertEquals(2, home.mBinding.vfNotice.childCount)
        awaitUntil { (home.mBinding.rvNews.adapter?.itemCount ?: 0) == 3 }
        // the news rows are laid out
        awaitUntil { home.mBinding.rvNews.childCount == 3 && home.mBinding.rvNews.getChildAt(2).height > 0 }
        // The grid has five entries; index 4 is the scan entry tapped in
        // homeScanEntryReadsACodeAndOpensItsPage.
        assertEquals(5, home.mBinding.rvHomeGridView.adapter!!.itemCount)
        // the update check found version 1.1.2; its download runs, with its progress, and the package
        // is refused: the host gives the installed app no signature to match
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing })
        // Storage permission is granted before the update button is clicked, so the download
        // starts without a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowDialog.getLatestDialog().findViewById<View>(com.fenvolin.common.R.id.updateBtn).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil { ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString() == "下载安装包失败" }
        // The download's progress notification, posted under id 3, must have reached 100 before
        // the package was refused.
        val progress = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(3)
        assertEquals(100, progress.extras.getInt(android.app.Notification.EXTRA_PROGRESS))
    }

    @Test
    fun tabsSwitchAndTheExtraPicksOne() {
        // navTabPosition 3 selects the last page on creation.
        val main = launchMain { putExtra("navTabPosition", 3) }
        assertEquals(3, main.mBinding.viewpager.currentItem)
        main.mBinding.tabBar.getChildAt(0).performClick()
        assertEquals(0, main.mBinding.viewpager.currentItem)
        main.mBinding.tabBar.getChildAt(2).performClick()
        assertEquals(2, main.mBinding.viewpager.currentItem)
        assertTrue(main.mBinding.tabBar.getChildAt(2).isSelected)
        // the running tabs screen takes a later jump: a tab by its index, or any other page
        mainController.newIntent(Intent().putExtra("navTabUrl", "/app/tab?index=1"))
        assertEquals(1, main.mBinding.viewpager.currentItem)
        mainController.newIntent(Intent().putExtra("navTabUrl", "/app/news"))
        assertEquals(NewsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = launchMain()
        main.onBackPressed()
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // 2100 ms is past the two-second window, so the next press counts as a first press again
        // and only warns. The press after it, inside the window, finishes the activity.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun newsAndNoticeListsOpenFromTheHomePage() {
        val home = launchMain().homeFragment()
        awaitUntil { home.mBinding.vfNotice.childCount > 0 }
        home.mBinding.llMore.performClick()
        val news = next<NewsActivity>()
        // The news screen holds four items where the home page showed three.
        awaitUntil { (news.mBinding.rvNews.adapter?.itemCount ?: 0) == 4 }

        home.mBinding.vfNotice.getChildAt(0).performClick()
        val notices = next<NoticeActivity>()
        awaitUntil { (notices.mBinding.rvNotice.adapter?.itemCount ?: 0) == 2 }
        // opening a notice keeps it as read
        notices.mBinding.rvNotice.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // 401 is the id of the notice at position 0, stored once it is opened.
        assertEquals(listOf(401), CacheDataUtil.getNoticeIDs())
    }

    @Test
    fun openScreenAdCountsDownToTheTabs() {
        // what HomeViewModel caches once the ad image is downloaded: the block with its local file
        CacheDataUtil.setOpenAdInfo(ConfigBlock(id = 601, fileType = 1, bannerImageUrl = app.filesDir.path + "/openAds/ad.png",
            onlineTime = "2026-01-01 00:00:00", overdueTime = "2099-12-31 23:59:59", detailUrl = "https://h5.transit.example/ad/601.html"))
        // The cached ad makes the launcher start AdInfoActivity instead of the tabs.
        val launch = Intent(Intent.ACTION_MAIN).setClassName(app, LauncherActivity::class.java.name)
        Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
        val ad = next<AdInfoActivity>()
        assertEquals(View.VISIBLE, ad.mBinding.llAd.visibility)
        // The count is read right after start, so 4 or 5 is accepted in case one tick has already
        // passed.
        assertTrue(ad.mBinding.tvCountDown.text.toString().toInt() in 4..5)
        // 5100 ms runs the countdown out, after which the ad screen starts MainActivity and
        // finishes.
        ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(ad.isFinishing)
    }

    @Test
    fun loggedInCustomBusTabOpensTheMiniProgram() {
        val main = launchMain()
        login("13800138000")
        // Waits until CacheDataUtil lists two mini-programs before the tab is tapped.
        awaitUntil { CacheDataUtil.getUniappList()?.size == 2 }
        // the first open downloads the mini-program's package (version 100) and puts it in place
        main.mBinding.tabBar.getChildAt(1).performClick()
        // peek leaves the intent queued, so next can still take it.
        awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val miniProgram = next<UniMPActivity>()
        assertEquals("__UNI__20E1901", miniProgram.appId)
        assertEquals("pages/index/index", miniProgram.path)
        // the mini-program asks the app for the user through the bridge
        var answer: Any? = null
        // answer is read straight after, so the callback must have run by the time sendNativeEvent
        // returns.
        miniProgram.sendNativeEvent("getUserInfo", "{}") { answer = it }
        assertEquals("13800138000", (answer as Map<*, *>)["mobile"])
        // its share opens the share screen over it
        miniProgram.sendNativeEvent("share", """{"uniAppId":"__UNI__20E1901","shareType":"1","title":"定制公交","appId":"gh_bus","pages":"pages/index/index"}""") {}
        val share = next<com.fenvolin.common.activity.TranslucentActivity>()
        awaitUntil { share.supportFragmentManager.fragments.any { it is com.fenvolin.common.dialog.ShareDialog } }
    }

    @Test
    fun homeScanEntryReadsACodeAndOpensItsPage() {
        val home = launchMain().homeFragment()
        awaitUntil { (home.mBinding.rvHomeGridView.adapter?.itemCount ?: 0) == 5 }
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // Position 4 of the home grid is the scan entry.
        tapRow(home.mBinding.rvHomeGridView, 4)
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val scanner = next<EasyCaptureActivity>()
        // the camera is shown a frame with a QR code in its middle
        val url = "https://h5.transit.example/news/101.html"
        val code = com.google.zxing.qrcode.QRCodeWriter().encode(url, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200)
        // The frame is 480x640 and white (-1) except for the code's black modules. The 200x200
        // code is offset by (480-200)/2 = 140 and (640-200)/2 = 220, so it sits in the middle.
        val frame = IntArray(480 * 640) { i -> val x = i % 480 - 140; val y = i / 480 - 220
            if (x in 0 until 200 && y in 0 until 200 && code[x, y]) 0xFF000000.toInt() else -1 }
        // ProcessCameraProvider.present hands the bitmap to the scanner as its camera frame.
        ProcessCameraProvider.present(android.graphics.Bitmap.createBitmap(frame, 480, 640, android.graphics.Bitmap.Config.ARGB_8888))
        awaitUntil { scanner.isFinishing }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The URL reaches WebViewActivity inside the route_params_map extra, under web_view_url.
        assertEquals(url, (page.getSerializableExtra("route_params_map") as Map<*, *>)["web_view_url"])
    }

    @Test
    fun theOpenScreenAdAndItsImageAreCached() {
        launchMain()
        // the host starts the app's download service that FileDownloader asked for, as Android would
        awaitUntil { shadowOf(app).peekNextStartedService() != null }
        val start = shadowOf(app).nextStartedService
        Robolectric.buildService(com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService::class.java, start).create().startCommand(0, 1)
        // its messages come on the main thread at short intervals
        awaitUntil { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); CacheDataUtil.getOpenAdInfo() != null }
        // The cached path must point to a file that was actually written.
        assertTrue(java.io.File(CacheDataUtil.getOpenAdInfo()!!.bannerImageUrl!!).length() > 0)
    }
}
