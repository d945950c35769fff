/*
 * Drives requests through ApiClient's Retrofit services and HomeViewModel and checks what comes
 * back. It covers decoded envelopes reaching LiveData, failure codes reaching subscribeData's
 * error callback, requests refused without the common parameters, login and logout racing with
 * requests, token errors and encrypted ids. Each test talks to the server that Host.start()
 * returns. Answers arrive on other threads, so each test waits through awaitUntil. The top-level
 * helpers after the class are also used by RideCodeTest, and settle, pick and login all do their
 * waiting through awaitUntil.
 */
package com.fenvolin.shaoxing

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.shaoxing.viewmodel.HomeViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The network layer (ApiClient, its interceptors, the envelope, subscribeData) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    /**
     * JUnit builds a new instance for each test, so this runs once per test; server.url() is the
     * base that image URLs and the raw request are checked against.
     */
    private val server = Host.start()

    @Test
    fun successEnvelopeReachesTheViewModel() {
        val vm = HomeViewModel(ApplicationProvider.getApplicationContext())
        // fetchHomeConfig answers asynchronously, so the LiveData is read only after awaitUntil
        // has seen a value.
        vm.fetchHomeConfig()
        awaitUntil { vm.homeConfigLiveData.value != null }
        val home = vm.homeConfigLiveData.value!!
        assertEquals(listOf("公交出行 绿色低碳", "乘车码 扫码即走"), home.bannerList!!.map { it.title })
        // Image paths come back under the server's own base URL plus /files/, so the expected
        // prefix is built from server.url() rather than a fixed host.
        assertTrue(home.bannerList!![0].bannerImageUrl!!.startsWith(server.url() + "/files/"))
        // the expired notice is left out; the home page carries three news items
        assertEquals(listOf(401, 402), home.messageList!!.map { it.id })
        assertEquals(3, home.newsInfoList!!.size)
    }

    @Test
    fun failureEnvelopeGivesItsCodeAndMessage() {
        // Holds the code and message handed to the error callback; it stays null until then, and
        // that is what awaitUntil polls.
        var failure: Pair<String?, String?>? = null
        // MODE99 names no module, so the success callback throws if it is ever reached, and the
        // error callback records the code and message.
        ApiClient.getInstance()!!.createRetrofit(ICommonApi::class)
            .getListByModel(BaseRequestParam().addCommonParamWithMap(mapOf("code" to "MODE99")))
            .compose(NetworkScheduler.compose())
            .subscribeData({ throw AssertionError("no such module") }, { code, msg -> failure = code to msg })
        awaitUntil { failure != null }
        assertEquals("404" to "没有该模块: MODE99", failure)
    }

    @Test
    fun commonParametersAreSentAndRequired() {
        // A plain OkHttpClient, built outside ApiClient, posts an empty JSON object, so no common
        // parameters go out and the server's refusal is read from msg.message.
        val bare = OkHttpClient().newCall(
            Request.Builder().url(server.url() + "/app/common/v2/home/load")
                .post("{}".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        assertEquals("缺少公共参数", JSONObject(bare).getJSONObject("msg").getString("message"))
        var answered = false
        // The same server accepts the request when it goes through ApiClient: asking with version
        // 111 is answered with 112, and any error fails the test from inside the error callback.
        ApiClient.getInstance()!!.createRetrofit(ICommonApi::class)
            .checkUpdateVersion(BaseRequestParam().addCommonParamWithMap(mapOf("version" to 111)))
            .compose(NetworkScheduler.compose())
            .subscribeData({ answered = it!!.version == 112 }, { _, msg -> throw AssertionError(msg) })
        awaitUntil { answered }
    }

    @Test
    fun logoutWhileRequestsGoOutLeavesTheCommonParametersWhole() {
        // Logs in through the SMS flow first, so there is a real LoginInfo to put back at the
        // start of each round.
        login("13800138020")
        val account = UserInfoManager.getLoginInfo()
        val api = ApiClient.getInstance()!!.createRetrofit(ICommonApi::class)
        // Blocks on the first emission, with a five-second timeout, and yields the returned
        // version, or null when data is missing.
        val version = {
            api.checkUpdateVersion(BaseRequestParam().addCommonParamWithMap(mapOf("version" to 111)))
                .timeout(5, TimeUnit.SECONDS).blockingFirst().data?.version
        }
        val pool = java.util.concurrent.Executors.newFixedThreadPool(8)
        // Eight concurrent version requests; runCatching keeps a failing call from throwing out of
        // invokeAll, so a burst only puts load on the shared state and its results go unchecked.
        val burst = { pool.invokeAll(List(8) { java.util.concurrent.Callable { runCatching(version) } }) }
        // the map broke within 60 to 85 rounds in four runs without the lock
        repeat(200) {
            // Each round switches the login state while bursts are in flight; afterwards a single
            // request on the test thread must still be answered with 112.
            UserInfoManager.login(account)
            burst()
            UserInfoManager.logout()
            burst()
            assertEquals(112, version())
        }
        pool.shutdown()
    }

    @Test
    fun tokenErrorLogsTheUserOut() {
        // A token of "expired" is stored directly, without the SMS flow, so the next authenticated
        // request meets a token error.
        UserInfoManager.login(LoginInfo().apply { userId = "10001"; token = "expired"; mobile = "13800138000" })
        assertTrue(UserInfoManager.isLogin())
        HomeViewModel(ApplicationProvider.getApplicationContext()).fetchHomeConfig()
        // The logout happens on the response path, so the test waits for isLogin() to turn false
        // rather than for any home data.
        awaitUntil { !UserInfoManager.isLogin() }
        assertFalse(UserInfoManager.isLogin)
    }

    @Test
    fun idsGoOutEncryptedForTheServersKeyAndComeBackWhole() {
        val lineId = "330600-1路-上行"
        // The output must be non-empty and must not contain the plain id, and server.decryptId
        // must restore the id exactly.
        val sent = app.solvetro.RsaHelper.encrypt(lineId, "")
        assertFalse(sent.isEmpty() || sent.contains(lineId))
        assertEquals(lineId, server.decryptId(sent))
        // an id longer than one RSA block is sent block by block
        val longId = "L".repeat(300)
        assertEquals(longId, server.decryptId(app.solvetro.RsaHelper.encrypt(longId, "")))
    }
}

/** runs the main looper until the condition holds (requests answer on other threads) */
fun awaitUntil(seconds: Int = 10, condition: () -> Boolean) {
    // Deadline in wall-clock milliseconds; seconds defaults to 10, so a condition that never holds
    // fails with "timed out" after about ten seconds.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        // Each pass runs the work posted to the main thread, then sleeps 10 ms so background
        // threads can answer before the condition is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** the screen the app started last, started in turn: it must be a T */
inline fun <reified T : android.app.Activity> next(): T {
    // nextStartedActivity removes the intent it returns, so each call takes the next started
    // screen; null means nothing has been started since the last read.
    val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        ?: throw AssertionError("no screen started")
    assertEquals(T::class.java.name, intent.component!!.className)
    // The activity is built from the very intent that started it, so its extras reach the screen,
    // and setup() drives it up to resumed.
    return org.robolectric.Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** a view and all the views inside it */
fun views(root: android.view.View): List<android.view.View> =
    listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** runs the main looper, its clock going on (animations, delayed posts), until the condition holds */
fun settle(condition: () -> Boolean) = awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); condition() }

/** the list laid out, and the row at position tapped */
fun tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
    // RecyclerView creates view holders only once it is measured and laid out; an exact 1080 by
    // 4000 area gives the rows room, so the holder at position exists for the !! to succeed.
    list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** picks a row of the SimpleSelectDialog that the screen shows last (the row's name has the listener) */
fun androidx.fragment.app.FragmentActivity.pick(row: Int) {
    // The dialog is attached asynchronously, so the code waits until a SimpleSelectDialog appears;
    // last() takes the newest when several are present.
    awaitUntil { supportFragmentManager.fragments.any { it is com.fenvolin.common.dialog.SimpleSelectDialog } }
    val dialog = supportFragmentManager.fragments.filterIsInstance<com.fenvolin.common.dialog.SimpleSelectDialog>().last()
    val rows = dialog.mBinding!!.rvItems
    // measure(0, 0) is UNSPECIFIED in both directions; the layout then gives the rows a 1080 by
    // 1920 area so that their holders exist.
    rows.measure(0, 0)
    rows.layout(0, 0, 1080, 1920)
    // The click goes to the tv_name view inside the row, not to the row itself.
    rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(com.fenvolin.common.R.id.tv_name).performClick()
}

/** logs the rider in with the SMS code the backend stand-in sends to the phone */
fun login(mobile: String) {
    // shared() is read here to ask which SMS code was sent to this mobile.
    val server = backend.BackendServer.shared()
    val users = com.fenvolin.usercenter.viewmodel.UserViewModel(ApplicationProvider.getApplicationContext())
    // The code is read only after the server records one for this mobile; login then finishes
    // asynchronously and is awaited through isLogin().
    users.sendVerificationCode(mobile)
    awaitUntil { server.smsCodeSentTo(mobile) != null }
    users.login(mobile, server.smsCodeSentTo(mobile)!!)
    awaitUntil { com.fenvolin.common.manager.UserInfoManager.isLogin() }
}
