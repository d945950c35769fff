/*
 * Launch screen that holds the app behind a privacy agreement and then routes to the ad screen or
 * the tab screen. initViews sets up a four-page guide pager and reports the privacy state to AMap.
 * It then checks the cached version code. At 111 or more it initializes the SDKs and navigates at
 * once; otherwise it shows the agreement dialog. Confirming stores 111, shows the guide pager and
 * initializes the SDKs, and the guide's button then calls navigateNext. Declining opens an alert
 * that either reopens the agreement dialog or exits the app.
 */
package com.fenvolin.shaoxing.ui.activity

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.dialog.BaseDialog
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ClickableSpanWithoutUnderLine
import com.fenvolin.common.utils.DateUtil
import com.fenvolin.shaoxing.R
import com.fenvolin.shaoxing.core.App
import com.fenvolin.shaoxing.databinding.ActivityLauncherBinding
import app.home.adapter.GuidePagerAdapter
import app.uniapp.AppInitializer

@Route(path = "/app/LauncherActivity")
class LauncherActivity : BaseBindingActivity<ActivityLauncherBinding, BaseViewModel>() {

    /**
     * Created in initViews; its button callback is the only way forward after the agreement is
     * confirmed.
     */
    @JvmField
    var guideAdapter: GuidePagerAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_launcher
    }

    override fun getTitleBarType(): Int {
        return 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The order of this list sets the order of the guide pages.
        val imgs: MutableList<Int> = ArrayList()
        imgs.add(R.drawable.guide1)
        imgs.add(R.drawable.guide2)
        imgs.add(R.drawable.guide3)
        imgs.add(R.drawable.guide4)
        guideAdapter = GuidePagerAdapter(imgs)
        mBinding.vpImages.adapter = guideAdapter
        guideAdapter!!.onBtnClickListner = View.OnClickListener { navigateNext() }
        // Tells the AMap map and search SDKs the privacy status with agreement set to false,
        // before any SDK is initialized below.
        MapsInitializer.updatePrivacyShow(BaseApp.appContext, true, false)
        MapsInitializer.updatePrivacyAgree(BaseApp.appContext, false)
        ServiceSettings.updatePrivacyShow(BaseApp.appContext, true, false)
        ServiceSettings.updatePrivacyAgree(BaseApp.appContext, false)
        // 111 is the value written when the agreement is confirmed, so any stored code below it
        // shows the dialog again.
        if (CacheDataUtil.getVersionCode() >= 111) {
            AppInitializer.getInstance()?.initSdks()
            navigateNext()
        } else {
            showAgreementDialog(this)
        }
    }

    /**
     * 用户协议
     */
    class UserProtocolSpan : ClickableSpanWithoutUnderLine() {
        override fun onClick(widget: View) {
            SchemeManager.startCommonJump(AppConfig.USER_PROTOCOL, title = SchemeManager.addWebTitle("用户使用协议"))
        }
    }

    /**
     * 隐私协议
     */
    class PrivacyProtocolSpan : ClickableSpanWithoutUnderLine() {
        override fun onClick(widget: View) {
            SchemeManager.startCommonJump(AppConfig.PRIVACY_PROTOCOL, title = SchemeManager.addWebTitle("隐私政策协议"))
        }
    }

    /**
     * Both titles must occur in text, because their indexOf results are used directly as span
     * bounds. Each title gets a click span and a blue color span over the same range.
     */
    fun buildAgreementText(): SpannableString {
        val text = "详细信息请阅读完整版《用户使用协议》、《用户隐私协议》"

        val userProtocol = "《用户使用协议》"
        var start = text.indexOf(userProtocol, 0, false)
        // End is start plus title length: 《用户使用协议》 starts at index 10 and is 8 characters long, so
        // it spans 10 to 18.
        var end = text.indexOf(userProtocol, 0, false) + userProtocol.length
        val spanProtocol: SpannableString = SpannableString(text)
        spanProtocol.setSpan(UserProtocolSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanProtocol.setSpan(ForegroundColorSpan(Color.parseColor("#007DFF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacyProtocol = "《用户隐私协议》"

        start = text.indexOf(privacyProtocol, 0, false)
        // The second title starts at 19, after the 、 at 18, so it spans 19 to 27.
        end = text.indexOf(privacyProtocol, 0, false) + privacyProtocol.length
        spanProtocol.setSpan(PrivacyProtocolSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanProtocol.setSpan(ForegroundColorSpan(Color.parseColor("#007DFF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanProtocol
    }

    /**
     * An ad normally needs a non-empty image path. When asOpenAdImg() is true, validity comes only
     * from whether the current time lies between onlineTime and overdueTime.
     */
    fun isAdValid(): Boolean {
        val openAdInfo = CacheDataUtil.getOpenAdInfo()
        var validAd = openAdInfo != null && !TextUtils.isEmpty(openAdInfo.bannerImageUrl)
        // A missing ad yields false for the time check.
        var validTime = openAdInfo?.let {
            DateUtil.isDateInRange(it.onlineTime, openAdInfo.overdueTime, DateUtil.yyyy_MM_dd_HH_mm_ss)
        } ?: false
        if (openAdInfo?.asOpenAdImg() == true) {
            validAd = validTime
        }
        return validAd//有效广告
    }

    fun navigateNext() {
        var target = "/app/tab"
        // The ad screen is chosen only when the activity has no data URI and a valid ad is cached.
        if (intent.data == null && isAdValid()) {
            target = "/app/AdInfoActivity"
        }

        // Finishing on arrival keeps the launcher out of the back stack.
        ARouter.getInstance().build(target).navigation(this, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                finish()
            }
        })
    }

    fun showAgreementDialog(activity: Activity) {
        val dialog = Dialog(activity)
        // The dialog can only be closed through its two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window: Window?
        val params: WindowManager.LayoutParams?
        val view = View.inflate(activity, R.layout.dialog_agreement, null)
        dialog.setContentView(view)
        val tvAgreement = view.findViewById<TextView>(R.id.tv_dialog_agreement)
        tvAgreement.text = buildAgreementText()
        //设置高亮区域的点击响应
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        //去掉点击响应区域背景颜色
        tvAgreement.highlightColor = 0
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Storing 111 makes the next launch skip this dialog through the check in
                // initViews.
                CacheDataUtil.setVersionCode(111)
                dialog.dismiss()
                mBinding.vpImages.setVisibility(View.VISIBLE)
                AppInitializer.getInstance()?.initSdks()
            }
        })
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Each return from the privacy alert builds a fresh agreement dialog, because this
                // one is dismissed here.
                showPrivacyDialog()
                dialog.dismiss()
            }
        })
        window = dialog.window
        // A color value of 0 is transparent, so only the inflated layout's own background is
        // visible.
        window?.setBackgroundDrawable(ColorDrawable(0))
        params = window?.getAttributes()
        if (params != null) {
            params.gravity = Gravity.CENTER
        }
        if (params != null) {
            // The width is 80% of the screen, so a 1080 px wide display gives 864 px.
            params.width = (activity.getResources().getDisplayMetrics().widthPixels * 0.8).toInt()
        }
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (window != null) {
            window.setAttributes(params)
        }
        dialog.show()
    }

    fun showPrivacyDialog() {
        // The positive button reopens the agreement dialog, and the negative button exits the
        // whole app through App.exitApp.
        val dialog: BaseDialog<*> = DialogFactory.createAlertDialog(
                "提示",
                "尊敬的用户，我们非常重视个人信息的保护，承诺严格按照《用户隐私协议》保护和处理您的信息，如您不同意该隐私政策，很遗憾，我们将无法为您提供服务。",
                "返回查看隐私政策", "退出APP",
                object : CommonAlertDialog.OnButtonClickListener {
                    override fun onNegativeClick(view: View?) {
                        //退出程序
                        App.exitApp()
                    }

                    override fun onPositiveClick(view: View?) {
                        showAgreementDialog(this@LauncherActivity)
                    }
                }, true, false)
        dialog.show(supportFragmentManager)
    }
}
