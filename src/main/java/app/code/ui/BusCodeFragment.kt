/*
 * Shows a riding QR code fetched through the view model, or an error panel chosen by the server's
 * result code, together with a card number, a ride-activity entry and an ad banner. initData wires
 * LiveData and bus observers, and each codeData result goes through renderCode, which decodes the
 * hex payload into a bitmap or falls back to showExceptionView. While the page is visible,
 * refreshTask reposts itself on the shared handler every minute and the host window is flagged
 * secure; onInvisible removes that task and stops the banner. The action button's tag, written by
 * showExceptionView, decides what handleActionTag does when it is tapped.
 */
package app.code.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import app.pager.BannerImageAdapter
import app.qrcode.HexUtils
import app.qrcode.QrCodeUtils
import com.fenvolin.code.R
import com.fenvolin.code.databinding.FragmentCodeBinding
import com.fenvolin.code.model.CodeDataInfo
import com.fenvolin.code.model.RideActivityInfo
import com.fenvolin.code.viewmodel.BusCodeViewModel
import com.fenvolin.common.base.BaseBindingFragment
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.d
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.common.utils.ToastUtil
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import java.io.UnsupportedEncodingException

/**
 * Acts as the single click listener for every view registered in initViews and routes clicks by
 * view id.
 */
class BusCodeFragment : BaseBindingFragment<FragmentCodeBinding, BusCodeViewModel>(), View.OnClickListener {

    /**
     * Banner items. The banner click handler reads this field at tap time, so it indexes whatever
     * list setBannerData stored last.
     */
    private var configBlocks: MutableList<ConfigBlock> = mutableListOf()
    /**
     * Last value passed to updateRideActivity, read by the ride-activity click to build the rule
     * link; null when there is no activity.
     */
    private var rideActivity: RideActivityInfo? = null

    /**
     * Delay between automatic refreshCode calls made by refreshTask, so the code is regenerated
     * once a minute while the page is visible.
     */
    private val refreshIntervalMs = 60000L

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Dismisses the loading dialog that refreshCode(true) may have shown, before the result is
        // rendered.
        mViewModel?.codeData?.observe(this) { codeDataInfo ->
            dismissLoadingDialog()
            renderCode(codeDataInfo)
        }

        // After login, the code is fetched silently and the account info is reloaded so the card
        // number reappears.
        LiveDataBus.instance.with("LOGIN_SUCCESS", LoginInfo::class.java).observe(this) { _ ->
            refreshCode(false)
            mViewModel?.loadAccountInfo()
        }

        // Logout reuses the "-99" branch of showExceptionView to show the login prompt, and the
        // card number is cleared and hidden.
        LiveDataBus.instance.with("LOGOUT", Boolean::class.java).observe(this) {
            showExceptionView("-99")
            mBinding.tvCardNo.text = ""
            mBinding.tvCardNo.visibility = View.GONE
        }
        // A change in real-name state can change what the server returns, so the code is fetched
        // again without a dialog.
        LiveDataBus.instance.with("USER_REAL_NAME_STATE_UPDATE", LoginInfo::class.java).observe(this) {
            refreshCode(false)
        }

        mViewModel?.rideActivity?.observe(this) { rideActivityInfo ->
            updateRideActivity(rideActivityInfo)
        }

        // The load is requested before the observer is attached; LiveData hands a newly attached
        // observer the latest value, so an early result is not lost.
        mViewModel?.loadAccountInfo()
        mViewModel?.accountInfo?.observe(this) {
            if (it != null) {
                // For example, an ecardNo of 1234 is shown as "NO.1234".
                mBinding.tvCardNo.text = "NO." + it.ecardNo
                mBinding.tvCardNo.visibility = View.VISIBLE
            } else {
                mBinding.tvCardNo.visibility = View.GONE
            }
        }

        mViewModel?.bannerBlocks?.observe(this) {
            // Cast to a mutable list because setBannerData keeps this list as its own
            // configBlocks.
            setBannerData(it as MutableList<ConfigBlock>?)
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_code

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        mBinding.llRideOrder.setOnClickListener(this)
        mBinding.llAccountBalance.setOnClickListener(this)
        mBinding.ivCode.setOnClickListener(this)
        mBinding.llCodeRefresh.setOnClickListener(this)
        mBinding.llCard.setOnClickListener(this)
        mBinding.tvGuide.setOnClickListener(this)
        mBinding.tvAction.setOnClickListener(this)
        mBinding.llRideActivity.setOnClickListener(this)
        // Configures the banner once, before any data arrives through setBannerData.
        setupBanner()
    }

    /**
     * User taps pass true to show a dialog, which the codeData observer dismisses; refreshTask and
     * bus events pass false.
     */
    fun refreshCode(showLoading: Boolean) {
        if (showLoading) {
            showLoadingDialog()
        }
        mViewModel?.fetchRidingCode()
    }

    fun openCardDetail() {
        SchemeManager.startCommonJump("/code/cardDetail", true)
    }

    fun openWithdrawResult() {
        SchemeManager.startCommonJump("/code/withdrawResult")
    }

    fun openContactUs() {
        SchemeManager.startCommonJump(AppConfig.SUGGESTION_SUBMIT)
    }

    fun startLogin() {
        LoginHelper.startLogin()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_guide -> startLogin()
            // Both the refresh row and the code image request a new code; startRefreshCooldown
            // makes both unclickable for 3000 ms after a success.
            R.id.ll_code_refresh -> refreshCode(true)
            R.id.iv_code -> refreshCode(true)
            R.id.ll_ride_order -> openRideHistory()
            R.id.ll_account_balance -> openCardDetail()
            // What this button does depends on the tag set by the last showExceptionView call.
            R.id.tv_action -> handleActionTag(v!!)
            R.id.ll_ride_activity -> {
                // Navigates only when an activity id is known; the id is appended to
                // AppConfig.activity_Rule.
                if (rideActivity?.activityId != null) {
                    SchemeManager.startCommonJump(
                        AppConfig.activity_Rule + rideActivity?.activityId,
                        true
                    )
                }
            }
            R.id.ll_account_balance_data -> ToastUtil.showShort("跳转")
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onInvisible() {
        // Stops the banner, cancels the pending refreshTask so no fetches happen while hidden, and
        // asks the parent to reset brightness.
        super.onInvisible()
        mBinding.banner.stop()
        handler?.removeCallbacks(refreshTask)
        notifyParentInvisible()
    }

    override fun onResume() {
        super.onResume()
        // The banner list is reloaded on every resume.
        mViewModel?.loadCodeBanner()
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        mBinding.banner.start()
        // post runs refreshTask at once, and it then reschedules itself every minute until
        // onInvisible removes it.
        handler?.post(refreshTask)
        mViewModel?.loadRideActivity()
        val window = activity?.window
        // FLAG_SECURE on the host activity's window keeps its contents out of screenshots and
        // screen recordings; nothing here clears the flag.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    fun openRechargePage() {
        SchemeManager.startCommonJump("/code/rechargeIndex", true)
    }

    fun openRideHistory() {
        SchemeManager.startCommonJump(AppConfig.RIDE_HISTORY_INDEX, true)
    }

    fun handleActionTag(view: View) {
        // A missing or non-String tag returns silently, and tags not listed below are ignored.
        val tag = view.tag as? String ?: return
        when (tag) {
            "login" -> startLogin()
            "contactUs" -> openContactUs()
            "withdraw" -> openWithdrawResult()
            "recharge" -> openRechargePage()
            "payOrder" -> openRideHistory()
            "generateCode" -> refreshCode(true)
        }
    }

    // Regenerates the code and reschedules itself while the page is visible
    private val refreshTask: Runnable = object : Runnable {
        // Reposts this same Runnable instance, so removeCallbacks(refreshTask) in onInvisible
        // matches it and ends the chain.
        override fun run() {
            refreshCode(false)
            handler?.postDelayed(this, refreshIntervalMs)
        }
    }

    fun renderCode(codeDataInfo: CodeDataInfo) {
        if (TextUtils.isEmpty(codeDataInfo.codeData)) {
            // An empty payload means the server refused to issue a code, and resultCode picks
            // which error view and action button appear; a missing resultCode shows the generic retry view.
            showExceptionView(codeDataInfo.resultCode ?: "")
            return
        }
        // The payload is hex: it is turned into bytes, and those bytes are turned into the string
        // that becomes the QR content.
        val hexString = codeDataInfo.codeData
        val bytes = HexUtils.hexStringToBytes(hexString)
        var bitmap: Bitmap? = null
        try {
            val hexStringDecode = HexUtils.bytesToString(bytes)
            // The bitmap is sized to the ImageView's current laid-out width and height.
            val width = mBinding.ivCode.width
            val height = mBinding.ivCode.height
            bitmap = QrCodeUtils.createQrCode(hexStringDecode, width, height, null, 5)
            d("生码成功")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // On success the code panel is shown, the exception and guide panels are hidden, and
        // tap-to-refresh goes into cooldown.
        if (bitmap != null) {
            mBinding.llCodeView.visibility = View.VISIBLE
            mBinding.ivLogo.visibility = View.VISIBLE
            mBinding.llExceptionView.visibility = View.GONE
            mBinding.llGuideView.visibility = View.GONE
            mBinding.ivCode.setImageBitmap(bitmap)
            startRefreshCooldown()
        } else {
            // A null resultCode becomes "", which falls into the generic retry branch of
            // showExceptionView.
            showExceptionView(codeDataInfo.resultCode ?: "")
        }
    }

    fun setupBanner() {
        mBinding.banner.addBannerLifecycleObserver(this)
        mBinding.banner.run {
            setAdapter(BannerImageAdapter(configBlocks))
            // Pages advance every 3000 ms. The indicator is 3 dp high with 3 dp spacing, and it is
            // given two widths, 3 dp and 10 dp.
            setLoopTime(3000)
            setBannerRound2(BannerUtils.dp2px(12f).toFloat())
            setIndicator(RectangleIndicator(activity))
            setIndicatorHeight(BannerUtils.dp2px(3f).toInt())
            setIndicatorWidth(
                BannerUtils.dp2px(3f).toInt(),
                BannerUtils.dp2px(10f).toInt()
            )
            setIndicatorSpace(BannerUtils.dp2px(3f).toInt())
            setIndicatorNormalColor(this@BusCodeFragment.resources.getColor(com.fenvolin.common.R.color.layer_light_gray))
            setIndicatorSelectedColor(this@BusCodeFragment.resources.getColor(com.fenvolin.common.R.color.white))
            setOnBannerListener { _, position ->
                if (configBlocks.size > position) {
                    val adInfo = configBlocks[position]
                    SchemeManager.startPage(adInfo)
                }
            }
        }
    }

    fun notifyParentInvisible() {
        (parentFragment as? CodeMainFragment)?.resetBrightness()
    }

    fun showExceptionView(resultCode: String) {
        // Leaving the code view resets the parent's brightness.
        notifyParentInvisible()
        val ivException = mBinding.ivException
        val tvExceptionTitle = mBinding.tvExceptionTitle
        val tvExceptionDetail = mBinding.tvExceptionDetail
        val tvAction = mBinding.tvAction

        mBinding.llCodeView.visibility = View.GONE
        mBinding.ivLogo.visibility = View.GONE
        mBinding.llGuideView.visibility = View.GONE
        mBinding.llExceptionView.visibility = View.VISIBLE

        // "-99" comes from the logout observer, not from the server. Every branch sets a tag that
        // handleActionTag consumes, and unknown codes get a generic retry.
        when (resultCode) {
            "00001", "00002" -> {
                tvExceptionTitle.setText(R.string.network_weak)
                tvExceptionDetail.setText(R.string.please_check_network)
                tvAction.setText(R.string.retry)
                tvAction.tag = "generateCode"
            }
            "-99" -> {
                tvExceptionTitle.setText(R.string.has_no_login_please_login)
                tvExceptionDetail.setText(R.string.please_click_btn_to_login)
                tvAction.setText(R.string.please_click_to_login)
                tvAction.tag = "login"
            }
            "V30052" -> {
                tvExceptionTitle.setText(R.string.has_no_pay_order_please_pay_first)
                tvExceptionDetail.setText(R.string.please_click_btn_to_pay)
                tvAction.setText(R.string.please_click_to_check)
                tvAction.tag = "payOrder"
            }
            "V30002" -> {
                tvExceptionTitle.setText(R.string.tqr_balance_withdraw_msg)
                tvExceptionDetail.setText(R.string.please_click_btn_to_check_progress)
                tvAction.setText(R.string.tqr_check_progress)
                tvAction.tag = "withdraw"
            }
            "V30253" -> {
                tvExceptionTitle.setText(R.string.account_freeze_up)
                tvExceptionDetail.setText(R.string.please_contact_us_to_solve)
                tvAction.setText(R.string.contact_us)
                tvAction.tag = "contactUs"
            }
            "V30054" -> {
                tvExceptionTitle.setText(R.string.balance_insufficient_please_recharge)
                tvExceptionDetail.setText(R.string.balance_insufficient_recharge_to_gen_code)
                tvAction.setText(R.string.immediate_recharge)
                tvAction.tag = "recharge"
            }
            else -> {
                tvExceptionTitle.setText(R.string.qrcode_un_known_err_msg)
                tvExceptionDetail.setText(R.string.qrcode_un_known_err_tips)
                tvAction.setText(R.string.retry)
                tvAction.tag = "generateCode"
            }
        }
    }

    /**
     * Blocks manual refresh for 3000 ms after a code is rendered. The delayed restore is a
     * separate callback, so removing refreshTask does not cancel it.
     */
    fun startRefreshCooldown() {
        mBinding.ivCode.isClickable = false
        mBinding.llCodeRefresh.isClickable = false
        mBinding.ivCodeRefresh.setImageResource(R.drawable.icon_code_refresh_success)
        mBinding.tvCodeRefresh.setText(R.string.refresh_code_success)

        handler?.postDelayed({
            mBinding.ivCode.isClickable = true
            mBinding.llCodeRefresh.isClickable = true
            mBinding.ivCodeRefresh.setImageResource(R.drawable.icon_code_refresh)
            mBinding.tvCodeRefresh.setText(R.string.click_refresh_code)
        }, 3000)
    }

    fun setBannerData(commonAdInfos: MutableList<ConfigBlock>?) {
        // Cleared first. A null or empty list then leaves the banner INVISIBLE, which keeps its
        // layout space.
        configBlocks.clear()
        if (commonAdInfos.isNullOrEmpty()) {
            mBinding.banner.visibility = View.INVISIBLE
            return
        }
        // Keeps the caller's list itself, and the banner is given that same list.
        configBlocks = commonAdInfos
        mBinding.banner.visibility = View.VISIBLE
        mBinding.banner.setDatas(configBlocks)
        val layoutParams = mBinding.banner.layoutParams
        // With one item the banner does not loop, hides the indicator and blocks swiping; with
        // three items it loops and shows the indicator.
        if (configBlocks.size <= 1) {
            mBinding.banner.isAutoLoop(false)
            mBinding.banner.indicator.indicatorView.visibility = View.GONE
            mBinding.banner.setUserInputEnabled(false)
        } else {
            mBinding.banner.isAutoLoop(true)
            mBinding.banner.indicator.indicatorView.visibility = View.VISIBLE
            // The indicator colours are applied again each time multi-item data arrives.
            mBinding.banner.setIndicatorNormalColor(resources.getColor(com.fenvolin.common.R.color.layer_light_gray))
            mBinding.banner.setIndicatorSelectedColor(resources.getColor(com.fenvolin.common.R.color.white))
            mBinding.banner.setUserInputEnabled(true)
        }
    }

    fun updateRideActivity(rideActivityInfo: RideActivityInfo?) {
        // The value is stored even when it is null, so a later click does nothing. The row is
        // shown only when showName is non-null.
        rideActivity = rideActivityInfo
        if (rideActivityInfo?.showName != null) {
            mBinding.llRideActivity.visibility = View.VISIBLE
            mBinding.tvRideActivity.text = rideActivity?.showName
        } else {
            mBinding.llRideActivity.visibility = View.GONE
            mBinding.tvRideActivity.text = ""
        }
    }
}
