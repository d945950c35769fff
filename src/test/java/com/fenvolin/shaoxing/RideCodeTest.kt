/*
 * Drives the app from LauncherActivity to MainActivity's ride tab, logs a rider in, and follows
 * the card screens. It checks the QR code's content, the balance, a recharge through Alipay, a
 * withdrawal, a refund and the ride records. Screens are chained by reading
 * shadowOf(app).nextStartedActivity after each click that starts one and building that activity
 * from the intent, so reads must match starts in order. GraphicsMode NATIVE renders real bitmaps,
 * which lets ZXing decode the QR image. The mobile that logs in decides the account: 13800138000
 * starts at 23.50, and 13900139000 starts at 0.00.
 */
package com.fenvolin.shaoxing

import app.pay.PayManager
import app.pay.PayState
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import app.code.ui.BusCodeFragment
import com.fenvolin.code.ui.activity.BalanceAuditActivity
import com.fenvolin.code.ui.activity.BalanceDetailActivity
import com.fenvolin.code.ui.activity.BalanceDetailNewActivity
import com.fenvolin.code.ui.activity.BalanceListActivity
import com.fenvolin.code.ui.activity.BalanceRechargeActivity
import com.fenvolin.code.ui.activity.BalanceRechargeResultActivity
import com.fenvolin.code.ui.activity.CardDetailActivity
import com.alipay.sdk.app.PayTask
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.shaoxing.ui.activity.LauncherActivity
import com.fenvolin.shaoxing.ui.activity.MainActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The ride tab's QR code: the card is opened when the user has none, and the code carries it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RideCodeTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A new server is started for each test instance; the recharge test queries it for unpaid
     * orders and marks one of them paid.
     */
    private val server = Host.start()

    /** the ride tab of a rider logged in with the given mobile */
    private fun rideTab(mobile: String): BusCodeFragment {
        CacheDataUtil.setVersionCode(111)
        // LauncherActivity is started with a MAIN intent, and the screen it starts next is built
        // as MainActivity from that intent.
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(app, LauncherActivity::class.java.name)).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        login(mobile)
        // Child 2 of the tab bar is the ride tab; BusCodeFragment sits in the child fragment
        // manager of one of MainActivity's fragments, hence the flatMap over childFragmentManager.
        main.mBinding.tabBar.getChildAt(2).performClick()
        var code: BusCodeFragment? = null
        // Polls until the fragment exists and its ImageView holds a bitmap, so callers can read
        // the drawn code straight away.
        awaitUntil {
            code = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BusCodeFragment>().firstOrNull()
            (code?.mBinding?.ivCode?.drawable as? BitmapDrawable)?.bitmap != null
        }
        return code!!
    }

    @Test
    fun loggedInRiderGetsACardAndAQrCodeOfIt() {
        val code = rideTab("13800138000")
        val bitmap = (code.mBinding.ivCode.drawable as BitmapDrawable).bitmap
        // getPixels fills ARGB ints row by row, with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The text is split at its last '|': everything before it is compared as a fixed prefix,
        // and the rest is read as a Long, e.g. SXBUS|3306000010001|10001|29500000 gives that
        // prefix and window 29500000.
        val (prefix, window) = text.substringBeforeLast('|') to text.substringAfterLast('|').toLong()
        assertEquals("SXBUS|3306000010001|10001", prefix)
        // the ride activity's row shows its name
        awaitUntil { code.mBinding.llRideActivity.visibility == android.view.View.VISIBLE }
        assertEquals("乘车满10次送1元", code.mBinding.tvRideActivity.text.toString())
        // the code is issued for the current minute
        assertTrue(System.currentTimeMillis() / 60000 - window in 0..1)
    }

    @Test
    fun cardDetailShowsTheBalance() {
        val code = rideTab("13900139000")
        // Tapping the balance row starts CardDetailActivity, which is checked by class name and
        // then built from the same intent.
        code.mBinding.llAccountBalance.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CardDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(CardDetailActivity::class.java, intent).setup().get()
        // Both the balance and the card number arrive asynchronously, so the wait covers both
        // before the card number is compared.
        awaitUntil { detail.mBinding.balanceValue.text.toString() == "0.00" && detail.mBinding.tvCardNo.text.isNotEmpty() }
        assertEquals("卡号：330600010002", detail.mBinding.tvCardNo.text.toString())
        // less than 1 yuan cannot be withdrawn
        detail.mBinding.tvWithdraw.performClick()
        assertEquals("余额小于1元，无法提现", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rechargeRaisesTheBalanceOnlyWhenPaid() {
        val code = rideTab("13800138000")
        code.mBinding.llAccountBalance.performClick()
        // The controller is kept so the card screen can later be paused and resumed to reload the
        // account.
        val detailScreen = Robolectric.buildActivity(CardDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val detail = detailScreen.get()
        awaitUntil { detail.mBinding.balanceValue.text.toString() == "23.50" }
        detail.mBinding.recharge.performClick()
        val recharge = Robolectric.buildActivity(BalanceRechargeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Both payment channels and the ride-activity row load asynchronously; the wait covers all
        // of them.
        awaitUntil { recharge.mBinding.llAllChannels.childCount == 2 && recharge.mBinding.llRideActivity.visibility == android.view.View.VISIBLE }
        assertEquals("乘车满10次送1元", recharge.mBinding.tvRideActivity.text.toString())
        // Channel 0 and the third amount button are chosen; the amount is parsed from that
        // button's label, e.g. a label of 50元 gives 50.
        recharge.mBinding.llAllChannels.getChildAt(0).performClick()
        recharge.mBinding.clRechargeAmount.getChildAt(2).performClick()
        val amount = (recharge.mBinding.clRechargeAmount.getChildAt(2) as android.widget.TextView).text.toString().removeSuffix("元").toInt()

        // Alipay answers "cancelled": no payment, no credit
        recharge.mBinding.btRecharge.performClick()
        awaitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "支付失败" }
        // The cancelled attempt still leaves exactly one unpaid order on the server.
        assertEquals(1, server.unpaidOrders().size)

        // paid: the provider tells the backend as the rider pays, the screen goes on to the result
        PayTask.setNextResultStatus("9000") { server.paid(server.unpaidOrders().last()) }
        recharge.mBinding.btRecharge.performClick()
        awaitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "支付成功" }
        assertEquals(BalanceRechargeResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // back on the card screen, which reloads the account
        detailScreen.pause().resume()
        // Expects 23.50 plus the amount, formatted to two decimals, e.g. an amount of 50 gives
        // 73.50.
        awaitUntil { detail.mBinding.balanceValue.text.toString() == String.format("%.2f", 23.5 + amount) }
        // the balance records list both orders, newest first
        detail.mBinding.balanceRecord.performClick()
        val records = Robolectric.buildActivity(BalanceListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitUntil { records.mBinding.rvBalance.adapter!!.itemCount == 3 } // two rows and the footer
        val newest = records.mBinding.rvBalance.findViewHolderForAdapterPosition(0)!!.itemView
        // Position 0 is the newest row, and it must be the paid recharge.
        assertEquals("充值成功", newest.findViewById<android.widget.TextView>(com.fenvolin.code.R.id.pay_result).text.toString())
        newest.performClick()
        val detailOfRecharge = Robolectric.buildActivity(BalanceDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The amount is shown with two decimals and the 元 suffix, e.g. 50 is shown as 50.00元.
        assertEquals("${amount}.00元", detailOfRecharge.mBinding.tvAmountName.text.toString())
        assertEquals("支付宝", detailOfRecharge.mBinding.tvChannelName.text.toString())
    }

    @Test
    fun withdrawAllEmptiesTheBalanceForReview() {
        val code = rideTab("13800138000")
        code.mBinding.llAccountBalance.performClick()
        val detail = Robolectric.buildActivity(CardDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitUntil { detail.mBinding.balanceValue.text.toString() == "23.50" }
        detail.mBinding.tvWithdraw.performClick()
        // Idling the main looper once lets the confirm dialog attach; single() fails if there is
        // none, or more than one DialogFragment.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = detail.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        // The click goes to tv_positive inside the dialog's own view tree.
        confirm.dialog!!.findViewById<android.view.View>(com.fenvolin.common.R.id.tv_positive).performClick()
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity read below
        // still gets it.
        awaitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == BalanceAuditActivity::class.java.name }
        val audit = Robolectric.buildActivity(BalanceAuditActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the title bar leaves the review content below it in sight
        assertTrue(audit.titleBar!!.height in 1 until audit.mBinding.imageView.top)
        // the account is emptied and the withdrawal is listed for review
        detail.mBinding.balanceRecord.performClick()
        val records = Robolectric.buildActivity(BalanceListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Two adapter items: one withdrawal row plus the footer, counted the same way as the three
        // items in the recharge test.
        awaitUntil { records.mBinding.rvBalance.adapter!!.itemCount == 2 }
        val row = records.mBinding.rvBalance.findViewHolderForAdapterPosition(0)!!.itemView
        // The whole 23.50 balance is withdrawn, shown as a negative value.
        assertEquals("-23.50", row.findViewById<android.widget.TextView>(com.fenvolin.code.R.id.pay_value).text.toString())
        row.performClick()
        // A withdrawal row opens BalanceDetailNewActivity, whereas a recharge row opens
        // BalanceDetailActivity.
        val detailOfWithdrawal = Robolectric.buildActivity(BalanceDetailNewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("提现金额", detailOfWithdrawal.mBinding.tvOrderPriceName.text.toString())
    }

    @Test
    fun weChatPayIsAnsweredOnlyThroughDispatchResult() {
        var answer = ""
        // Pay type "2" with a prepay JSON; the block registers the three callbacks that
        // dispatchResult chooses between.
        PayManager.getInstance().pay("2", """{"prepayid":"wx-p1","noncestr":"n"}""", null) {
            setSuccessAction { answer = "success" }
            setCancelAction { answer = "cancel" }
            setFailureAction { answer = "failure" }
        }
        // WeChat is not on this host: the request goes nowhere and nothing is paid
        assertEquals("", answer)
        // Each dispatchResult call overwrites answer, so the three states are checked one after
        // another: stateDone gives success, stateIdle gives cancel, and statePending gives
        // failure.
        PayManager.getInstance().dispatchResult(PayState.stateDone)
        assertEquals("success", answer)
        PayManager.getInstance().dispatchResult(PayState.stateIdle)
        assertEquals("cancel", answer)
        PayManager.getInstance().dispatchResult(PayState.statePending)
        assertEquals("failure", answer)
    }

    @Test
    fun refundToAChosenAccountLowersTheBalance() {
        rideTab("13800138000")
        // The route path starts BalanceRefundActivity, which is built from the next started
        // intent.
        com.fenvolin.common.manager.SchemeManager.startCommonJump("/code/withdrawIndex")
        val refund = Robolectric.buildActivity(com.fenvolin.code.ui.activity.BalanceRefundActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitUntil { refund.mBinding.tvCardBalance.text.toString() == "23.50" }
        refund.mBinding.rlRefundChannel.performClick()
        // pick(0) clicks the name of the first row in the newest SimpleSelectDialog.
        refund.pick(0)
        assertEquals("支付宝", refund.mBinding.tvRefundChannel.text.toString())
        // the channel's accounts load, the first preselected; the rider picks the second
        awaitUntil { refund.mBinding.tvRefundAccount.text.toString() == "138****8000@alipay" }
        refund.mBinding.rlRefundAccount.performClick()
        // A second dialog is now the newest, so pick(1) chooses the second account in it.
        refund.pick(1)
        assertEquals("sx-rider@alipay", refund.mBinding.tvRefundAccount.text.toString())
        refund.mBinding.btRefund.performClick()
        // The refund screen finishes itself after the request; the result screen is then built
        // from the intent it started.
        awaitUntil { refund.isFinishing }
        val result = Robolectric.buildActivity(com.fenvolin.code.ui.activity.BalanceRefundResultActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitUntil { result.mBinding.tvRefundAmount.text.toString() == "0.00" }
    }

    @Test
    fun rideRecordsListByDayAndFilterByMonth() {
        rideTab("13800138000")
        // This route path opens the ride records screen, built the same way from the next started
        // intent.
        com.fenvolin.common.manager.SchemeManager.startCommonJump("/code/BalanceRecordActivity")
        val records = Robolectric.buildActivity(com.fenvolin.code.ui.activity.BalanceRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = records.mBinding.rvBalanceRecord
        // all trips, one group a month: December (three trips), November (one)
        awaitUntil { list.adapter!!.itemCount == 2 }
        // the month picker opens on this month; steps up on the month wheel pick earlier months
        fun pickMonth(stepsUp: Int) {
            // The icon that opens the month picker is the last ImageView, in depth-first order,
            // inside the title bar's first child that is not a direct child of it.
            records.titleBar!!.getChildAt(0).let { bar -> views(bar).last { it is android.widget.ImageView && it.parent !== bar } }.performClick()
            val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            val months = picker.findViewById<com.fenvolin.code.widget.wheelpicker.WheelPicker>(com.fenvolin.code.R.id.wheel_picker2)
            months.measure(0, 0)
            // One wheel row is taken as a fifth of the measured height, so the drag moves the
            // wheel by stepsUp rows downward from y 100.
            val step = months.measuredHeight / 5f
            // Events are built with downTime and eventTime 0 at x 10; only y differs between down,
            // move and up.
            fun touch(action: Int, y: Float) = months.onTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10f, y, 0))
            touch(android.view.MotionEvent.ACTION_DOWN, 100f)
            touch(android.view.MotionEvent.ACTION_MOVE, 100f + stepsUp * step)
            touch(android.view.MotionEvent.ACTION_UP, 100f + stepsUp * step)
            picker.findViewById<android.view.View>(com.fenvolin.code.R.id.sure).performClick()
        }
        // One step picks the previous month, and only that month's single group is left.
        pickMonth(1)
        awaitUntil { list.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val day = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2026年11月", day.findViewById<android.widget.TextView>(com.fenvolin.code.R.id.tv_header).text.toString())
        // a trip opens its detail
        day.findViewById<android.widget.LinearLayout>(com.fenvolin.code.R.id.ll_container).getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(com.fenvolin.code.ui.activity.BalanceRecordDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("R202611200001", detail.mBinding.transNo.text.toString())
        // October has no trips: the empty view shows, November's row is gone
        pickMonth(2)
        // The list is measured and laid out on each poll, so the new adapter item becomes a child
        // view that findViewById can reach.
        awaitUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewById<android.view.View>(com.fenvolin.common.R.id.tv_retry) != null }
        // No month header remains, so no group of trips is shown.
        assertEquals(null, list.findViewById<android.view.View>(com.fenvolin.code.R.id.tv_header))
    }
}
