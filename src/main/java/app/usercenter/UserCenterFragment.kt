/*
 * Runs the "my" tab: a header showing login state and a menu whose entries open scheme jumps,
 * router pages, a share dialog or the phone dialer. updateUserView redraws the header from
 * UserInfoManager on lazyLoad and whenever a login, logout or user-info-update event arrives on
 * LiveDataBus. When the user is logged in it also asks the view model to check employee status,
 * and a true result reveals ivDataBorder. Tapping that view requests a third-party token, and
 * ThirdTokenObserver opens the returned URL with the token appended. A scroll listener switches
 * the top bar between transparent and white.
 */
package app.usercenter

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.fenvolin.common.base.BaseBindingFragment
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.FragmentUserCenterBinding
import com.fenvolin.usercenter.model.ThirdTokenInfo
import com.fenvolin.usercenter.viewmodel.UserViewModel
import com.fenvolin.usercenter.widget.CustomScrollView

class UserCenterFragment : BaseBindingFragment<FragmentUserCenterBinding, UserViewModel>(),
    View.OnClickListener {
    /**
     * Tracks the last style applied to the top bar so colors and title change only when the
     * threshold is crossed. It starts false, so the first scroll event at or below the threshold
     * applies the transparent style.
     */
    private var topBarTransparent: Boolean = false

    private fun openLineCollection() {
        SchemeManager.startCommonJump(AppConfig.UNIAPP_CUSTOM_LINE_COLLECTION, true)
    }

    private fun openMyLine() {
        val config = AppConfig
        // The debug flag picks the development line URL over the release one.
        if (config.IS_DEBUG) {
            SchemeManager.startCommonJump(config.APP_LINE_URL_DEV, true)
        } else {
            SchemeManager.startCommonJump(config.APP_LINE_URL, true)
        }
    }

    private fun showShareDialog(){
        val dialog = DialogFactory.createShareDialog(
            0,
            "越畅行",
            "移动便捷乘车，实时查看车辆位置",
            AppConfig.APP_SHARE_URL
        )
        dialog.show(childFragmentManager)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_user_center

    /**
     * Holds no state, so one shared object serves as the observer. A null payload or an empty URL
     * does nothing. The token is joined with "&", so the URL is expected to already carry a query
     * string.
     */
    private object ThirdTokenObserver : Observer<ThirdTokenInfo?> {
        override fun onChanged(t: ThirdTokenInfo?) {
            if (t != null) {
                val url = t.url
                if (!url.isNullOrEmpty()) {
                    SchemeManager.startCommonJump("${t.url}&token=${t.token}")
                }
            }
        }
    }

    private fun navigateMyInfo() {
        // Logged-out users are sent to the login flow instead of the profile page.
        if (UserInfoManager.isLogin) {
            ARouter.getInstance().build("/user_center/myInfo")
                .navigation()
        } else {
            LoginHelper.startLogin()
        }
    }

    private fun updateUserView() {
        // Hidden on every redraw, so after logout it stays hidden. While logged in it appears
        // again only when employeeResult reports true.
        mBinding.ivDataBorder.visibility = View.GONE
        val userInfoManager = UserInfoManager
        if (userInfoManager.isLogin) {
            val avatar = userInfoManager.getAvatar()
            if (!TextUtils.isEmpty(avatar)) {
                val defaultAvatar = R.drawable.icon_user_avatar_login_default
                Glide.with(this)
                    .load(avatar)
                    .placeholder(defaultAvatar)
                    .error(defaultAvatar)
                    .into(mBinding.ivAvatar)
            } else {
                mBinding.ivAvatar.setImageResource(R.drawable.icon_user_avatar_login_default)
            }
            mBinding.tvLoginName.text = userInfoManager.getDisplayLoginName()
            val nickName = userInfoManager.getNickName()
            mBinding.tvNickName.text = if (TextUtils.isEmpty(nickName)) "点击设置昵称" else nickName
            mBinding.ivNickNameGuide.visibility = View.GONE
            // Every redraw while logged in triggers a fresh employee check.
            mViewModel?.checkEmployee()
        } else {
            mBinding.ivAvatar.setImageResource(R.drawable.icon_user_avatar_no_login_default)
            mBinding.tvNickName.text = getString(R.string.login_or_register)
            mBinding.tvLoginName.text = getString(R.string.welcome_user_center)
            mBinding.ivNickNameGuide.visibility = View.VISIBLE
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // Sizing the placeholder to the status bar height keeps header content from sitting under
        // the status bar.
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        val layoutParams = mBinding.vStatusBarPalcehoder.layoutParams
        layoutParams.height = statusHeight
        mBinding.vStatusBarPalcehoder.layoutParams = layoutParams
        mBinding.customScrollview.setOnScrollLister(object : CustomScrollView.OnScrollListener {
            override fun onScrollChanged2(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Past the 60.getPx() offset the bar turns white with the title shown, and at or
                // below it the bar turns transparent with the title cleared. The flag checks skip
                // repeated updates while scrolling stays on one side.
                if (t > 60.getPx()) {
                    if (topBarTransparent) {
                        mBinding.llTopBar.setBackgroundColor(Color.WHITE)
                        mBinding.tvTitle.text = "我的"
                        topBarTransparent = false
                    }
                } else if (!topBarTransparent) {
                    mBinding.llTopBar.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.tvTitle.text = ""
                    topBarTransparent = true
                }
            }
        })
        // Every menu view shares this fragment as listener, and onClick dispatches on the view id.
        mBinding.tvLoginName.setOnClickListener(this)
        mBinding.tvNickName.setOnClickListener(this)
        mBinding.ivAvatar.setOnClickListener(this)
        mBinding.llRideRecord.setOnClickListener(this)
        mBinding.llMyCard.setOnClickListener(this)
        mBinding.llMyCollection.setOnClickListener(this)
        mBinding.llMyLine.setOnClickListener(this)
        mBinding.llMyShare.setOnClickListener(this)
        mBinding.llUserHelp.setOnClickListener(this)
        mBinding.llMyAbout.setOnClickListener(this)
        mBinding.llMyHotline.setOnClickListener(this)
        mBinding.ivSetting.setOnClickListener(this)
        mBinding.llMyMakeInvoice.setOnClickListener(this)
        mBinding.ivDataBorder.setOnClickListener(this)
        mBinding.llMyAddress.setOnClickListener(this)
    }

    override fun initData() {
        // All three bus events ignore their payload and just redraw the header from
        // UserInfoManager.
        LiveDataBus.instance.with(
            "LOGIN_SUCCESS",
            LoginInfo::class.java
        ).observe(this, Observer {
            updateUserView()
        })
        LiveDataBus.instance.with("LOGOUT", Boolean::class.java).observe(this, Observer {
            updateUserView()
        })
        LiveDataBus.instance.with("USER_INFO_UPDATE", LoginInfo::class.java)
            .observe(this, Observer {
                updateUserView()
            })
        // Both LiveData fields are nullable and may be absent, and they are observed with the
        // fragment itself as lifecycle owner.
        mViewModel?.apply {
            employeeResult?.observe(this@UserCenterFragment, Observer { isEmployee: Boolean ->
                mBinding.ivDataBorder.visibility = if (isEmployee) View.VISIBLE else View.GONE
            })
            thirdTokenInfo?.observe(this@UserCenterFragment, ThirdTokenObserver)

        }
    }

    /**
     * The first header draw happens here when the tab is lazily loaded.
     */
    override fun lazyLoad() {
        updateUserView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_login_name, R.id.tv_nick_name, R.id.iv_avatar -> {
                //登录／注册 个人设置
                navigateMyInfo()
            }
            R.id.ll_ride_record -> {
                //乘车记录
                SchemeManager.startCommonJump(AppConfig.UNIAPP_RIDE_RODER, true)
            }
            R.id.ll_my_card -> {
                //我的公交卡权益
                SchemeManager.startCommonJump(AppConfig.Ride_Ticket, true)
            }
            R.id.ll_my_address -> {
                //地址管理
                SchemeManager.startCommonJump(AppConfig.UNIAPP_MY_ADDRESS, true)
            }
            R.id.ll_my_collection -> {
                //我的收藏
                openLineCollection()
            }
            R.id.ll_my_make_invoice -> {
                //开发票
                SchemeManager.startCommonJump(AppConfig.APPLYINVOICE, true)
            }
            R.id.ll_my_about -> {
                //关于我们
                SchemeManager.startCommonJump(AppConfig.ABOUT_US_URL)
            }
            R.id.ll_my_line -> {
                //我要上线
                openMyLine()
            }
            R.id.ll_my_share -> {
                //分享
                showShareDialog()
            }
            R.id.ll_user_help -> {
                //使用帮助
                SchemeManager.startCommonJump(AppConfig.USER_GUIDE)
            }
            R.id.ll_my_hotline -> {
                //公司热线
                val intent = Intent(Intent.ACTION_DIAL)
                // The number comes from a string resource. ACTION_DIAL only opens the dialer
                // prefilled, so no call permission is involved.
                val data = Uri.parse("tel:${getString(R.string.my_hotline_tel)}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = data
                // If the fragment is detached and activity is null, the tap does nothing.
                activity?.startActivity(intent)
            }
            R.id.iv_data_border->{
                // This view is only visible after a positive employee check, and the token result
                // is handled by ThirdTokenObserver.
                mViewModel?.requestThirdToken()
            }
            R.id.iv_setting -> {
                //进入设置界面
                ARouter.getInstance().build("/user_center/setting")
                    .navigation()
            }
        }
    }
}
