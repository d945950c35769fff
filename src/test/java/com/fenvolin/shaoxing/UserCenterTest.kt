/*
 * Drives the user centre tab and the screens it opens (settings, user info, ID card binding,
 * avatar upload, account deletion and the location override) through Robolectric. Most tests start
 * with userTab(), then log in, follow each started intent and build the next screen from it. State
 * crosses screens through UserInfoManager and CacheDataUtil, and the tests read those back after
 * the UI acts. The account-deletion test swaps RxJava's computation scheduler for a TestScheduler
 * and restores it in finally, so only its count-down runs on the test clock.
 */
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
import com.fenvolin.usercenter.ui.activity.SettingActivity
import com.fenvolin.usercenter.ui.activity.UnRegisterActivity
import com.fenvolin.usercenter.ui.activity.UserInfoActivity
import com.fenvolin.common.manager.UserInfoManager
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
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
    /**
     * The field initializer calls Host.start() for every test, since JUnit makes one instance per
     * test method.
     */
    private val server = Host.start()

    /**
     * Starts the app the way a launcher would, builds MainActivity from the intent the launcher
     * activity starts, and switches to the fourth tab. It returns the activity with its resumed
     * UserCenterFragment; single() fails the test unless there is exactly one such fragment.
     */
    private fun userTab(): Pair<MainActivity, UserCenterFragment> {
        CacheDataUtil.setVersionCode(111)
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(app, LauncherActivity::class.java.name)).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Child index 3 of the tab bar is the fourth tab. The fragment may not be resumed straight
        // after the click, so the next line waits for it.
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
        // The expected number is built from the same string resource, so a change to the hotline
        // resource keeps this check valid.
        assertEquals(Uri.parse("tel:" + app.getString(R.string.my_hotline_tel)), dial.data)
        // share goes to WeChat, which this host has not: the dialog sends and closes
        tab.requireView().findViewById<View>(R.id.ll_my_share).performClick()
        // The share dialog lives in the tab's child fragment manager. After the WeChat tap, the
        // test waits for the dialog to be removed.
        awaitUntil { tab.childFragmentManager.fragments.any { it is com.fenvolin.common.dialog.ShareDialog } }
        val share = tab.childFragmentManager.fragments.filterIsInstance<com.fenvolin.common.dialog.ShareDialog>().single()
        share.mBinding!!.ivWechat.performClick()
        awaitUntil { !share.isAdded }
    }

    /**
     * Waits for a DialogFragment on the activity, takes the last one listed as the newest, and
     * taps its tv_positive view from the common module. dialog!! fails if the fragment's dialog
     * has not been created yet.
     */
    private fun FragmentActivity.confirmDialog() {
        awaitUntil { supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        dialog.dialog!!.findViewById<View>(com.fenvolin.common.R.id.tv_positive).performClick()
    }

    @Test
    fun settingsAreKeptAndTheAccountLogsOut() {
        val (_, tab) = userTab()
        login("13800138000")
        tab.requireView().findViewById<View>(R.id.iv_setting).performClick()
        val settings = next<SettingActivity>()
        settings.mBinding.llRefreshFrquency.performClick()
        val picker = views(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        // Picker value 1 is the 10-second choice, as both the label in the next assertion and
        // getRefreshFrequency() returning 10 show.
        picker.filterIsInstance<NumberPicker>().first().value = 1
        picker.filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
        assertEquals("自动刷新（10秒）", settings.mBinding.tvRefreshFrquency.text.toString())
        // a new settings screen reads the choice back
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("自动刷新（10秒）", again.mBinding.tvRefreshFrquency.text.toString())
        assertEquals(10, CacheDataUtil.getRefreshFrequency())
        // After its confirmation dialog is confirmed, tvAction logs the user out, and the same
        // view then reads as a login entry.
        again.mBinding.tvAction.performClick()
        again.confirmDialog()
        awaitUntil { !UserInfoManager.isLogin() }
        assertEquals("登录账号", again.mBinding.tvAction.text.toString())
    }

    @Test
    fun tenQuickTapsOpenTheLocationOverrideThatTheLocationCodeReads() {
        Host.placeDevice("30.0195,120.5815")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Nine taps in a row start nothing; only the tenth opens the override screen.
        repeat(9) { settings.mBinding.llChangeLocation.performClick() }
        assertEquals(null, shadowOf(app).nextStartedActivity)
        settings.mBinding.llChangeLocation.performClick()
        val override = next<com.fenvolin.usercenter.ui.activity.ChangeLocationActivity>()
        // the map centres on the device's position and offers the nearest place
        awaitUntil { override.mViewModel?.selectedPoiItem != null }
        val place = override.mViewModel!!.selectedPoiItem!!
        assertEquals("绍兴站", place.title)
        override.mBinding.button.performClick()
        // With this property cleared, the test expects the position read below to come from the
        // override that the button saved.
        System.clearProperty("shaoxing.location")
        var located: com.fenvolin.common.model.LocationInfo? = null
        // No wait follows, so the test counts on locationSuccess having run before startLocation
        // returns. Otherwise located stays null and the !! fails.
        com.fenvolin.common.manager.LocationManager.getInstance()!!.startLocation { locationSuccess { located = it } }
        assertEquals("绍兴站", located!!.positionName)
        // The coordinates must match the picked place to within 1e-9 degrees.
        assertEquals(place.latLonPoint.latitude, located!!.latitude, 1e-9)
    }

    @Test
    fun theOverridesPlaceSearchSetsTheLocation() {
        com.fenvolin.common.manager.SchemeManager.startCommonJump("/user_center/ChangeLocationActivity")
        val override = next<com.fenvolin.usercenter.ui.activity.ChangeLocationActivity>()
        views(override.titleBar!!).filterIsInstance<TextView>().first { it.text == "搜索" }.performClick()
        val search = next<com.fenvolin.usercenter.ui.activity.MockSearchPoiActivity>()
        search.mBinding.etSearch.setText("鲁迅")
        awaitUntil { (search.mBinding.rvSearchPoi.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView makes no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition gives null until then. The 1080 by 1920 layout leaves
        // room for the first row.
        search.mBinding.rvSearchPoi.measure(0, 0)
        search.mBinding.rvSearchPoi.layout(0, 0, 1080, 1920)
        search.mBinding.rvSearchPoi.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Choosing a result switches LocationManager to the set location and names it after the
        // picked place.
        assertTrue(com.fenvolin.common.manager.LocationManager.useSettingLocation)
        assertEquals("鲁迅故里", com.fenvolin.common.manager.LocationManager.mLocationInfo!!.positionName)
    }

    @Test
    fun userInfoSavesNicknameAndGender() {
        val (_, tab) = userTab()
        login("13800138000")
        tab.mBinding.tvNickName.performClick()
        val info = next<UserInfoActivity>()
        assertTrue(info.mBinding.rbWoman.isChecked)
        info.mBinding.etNickName.setText("晨跑的人")
        info.mBinding.rbMan.isChecked = true
        info.mBinding.btSave.performClick()
        awaitUntil { info.isFinishing }
        assertEquals("晨跑的人", UserInfoManager.getNickName())
        // With rbMan checked, the saved gender reads back as 0.
        assertEquals(0, UserInfoManager.getUserGender())
    }

    @Test
    fun theIdCardEntryBindsTheNumber() {
        val (_, tab) = userTab()
        login("13800138000")
        tab.mBinding.tvNickName.performClick()
        // The controller is kept so the screen can be paused and resumed later, after the bind
        // screen has saved its data.
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        controller.get().mBinding.llIdCard.performClick()
        val bind = next<com.fenvolin.usercenter.ui.activity.BindIDCardActivity>()
        bind.mBinding.etIdcard.setText("33060219900101123X")
        bind.mBinding.btSave.performClick()
        awaitUntil { bind.isFinishing }
        // The pause and resume come before the label is checked, since the test expects the bound
        // state to show only after them.
        controller.pause().resume()
        assertEquals("已绑定", controller.get().mBinding.etNickName2.text.toString())
        // bound once, the entry no longer opens the form
        controller.get().mBinding.llIdCard.performClick()
        // Once the number is bound, tapping the entry starts no activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPickedAvatarIsUploadedAndShown() {
        val (_, tab) = userTab()
        login("13800138000")
        tab.mBinding.tvNickName.performClick()
        val info = next<UserInfoActivity>()
        // the device has a camera app, which the app may use
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.camera"; name = "Camera" } })
        // Granting CAMERA up front means no permission prompt comes between the choice and the
        // capture intent.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        info.mBinding.ivAvatar.performClick()
        // the selector takes taps within 0.6 s of the device's start for double taps: the device has been up a while
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        info.pick(0) // 拍照
        // the camera app takes a 40 x 20 photo into the file the selector gives it
        var camera: Intent? = null
        // Each poll stores the latest for-result intent in camera, and the wait ends when that
        // intent asks for image capture.
        awaitUntil { camera = shadowOf(info).nextStartedActivityForResult?.intent; camera?.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE }
        // The capture intent's EXTRA_OUTPUT URI is where the photo must be written, and a 40 by 20
        // PNG is compressed into it.
        app.contentResolver.openOutputStream(camera!!.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)!!)!!.use {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // Delivering RESULT_OK to the screen lets it go on from the photo to the upload, whose
        // success toast is awaited next.
        shadowOf(info).receiveResult(camera!!, android.app.Activity.RESULT_OK, Intent())
        awaitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "上传成功" }
        // the crop engine's centre square is what the server keeps
        val avatar = java.net.URL(UserInfoManager.getAvatar()!!).readBytes()
        // Worked number: the centre square of a 40 by 20 photo is 20 by 20, so the stored image is
        // 20 pixels wide.
        assertEquals(20, android.graphics.BitmapFactory.decodeByteArray(avatar, 0, avatar.size).width)
    }

    @Test
    fun accountDeletionWaitsForItsCountDownThenLogsOut() {
        val (_, tab) = userTab()
        login("13900139000")
        // the employee's data badge opens the data page with a token for the employee
        awaitUntil { tab.mBinding.ivDataBorder.visibility == View.VISIBLE }
        tab.mBinding.ivDataBorder.performClick()
        awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity.getSerializableExtra("route_params_map") as Map<*, *>
        // The data page URL must carry userId=10002, which is this account's id, followed by a
        // token of word characters.
        assertTrue(Regex(".*/data/.*userId=10002&token=\\w+").matches(page["web_view_url"] as String))
        tab.requireView().findViewById<View>(R.id.iv_setting).performClick()
        next<SettingActivity>().mBinding.tvUnregister.performClick()
        // the count-down runs on RxJava's clock, which the test moves on
        val clock = TestScheduler()
        // Every lookup of the computation scheduler now returns the test clock, so the count-down
        // moves only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val delete = try {
            next<UnRegisterActivity>().also {
                // After 18 s the button is still disabled. Idling the main looper first runs the
                // updates posted to the main thread.
                clock.advanceTimeBy(18, TimeUnit.SECONDS)
                ShadowLooper.idleMainLooper()
                assertFalse(it.mBinding.tvUnregister.isEnabled)
                // One more second, 19 in all, enables the button.
                clock.advanceTimeBy(1, TimeUnit.SECONDS)
                ShadowLooper.idleMainLooper()
            }
        } finally {
            // The handler is reset in finally, so a failed assertion does not leave the test clock
            // in place for later code.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        assertTrue(delete.mBinding.tvUnregister.isEnabled)
        delete.mBinding.tvUnregister.performClick()
        delete.confirmDialog()
        awaitUntil { delete.isFinishing }
        assertFalse(UserInfoManager.isLogin())
        // the account is gone: the same number logs in as a new user, with an id no one had
        login("13900139000")
        assertEquals("", UserInfoManager.getNickName())
        // This number had id 10002 before the account was deleted; logging in again gives 10003
        // and an empty nickname.
        assertEquals("10003", UserInfoManager.getLoginAccountId())
    }

    @Test
    fun loginShowsTheUsersMaskedNumber() {
        val (main, tab) = userTab()
        login("13800138000")
        // The number shows as its first three digits, four stars and its last four digits:
        // 13800138000 becomes 138 **** 8000.
        awaitUntil { tab.mBinding.tvLoginName.text.toString() == "138 **** 8000" }
        assertEquals("绍兴乘客", tab.mBinding.tvNickName.text.toString())
    }
}
