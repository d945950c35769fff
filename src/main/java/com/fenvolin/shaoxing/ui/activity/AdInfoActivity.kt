/*
 * Shows a cached opening ad for five seconds, then opens the tab screen at "/app/tab". initData
 * asks getAdState whether a cached ad with an image path exists. If none does, it navigates at
 * once; otherwise showAd loads the image and starts the countdown. Skipping, tapping the ad and
 * the timer running out all end in navigateToMain, which finishes this activity once the tab
 * screen is reached. The shared countDownTimer field lets onClick and onDestroy cancel the running
 * timer.
 */
package com.fenvolin.shaoxing.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.shaoxing.R
import com.fenvolin.shaoxing.databinding.ActivityAdInfoBinding
import java.io.File

@Route(path = "/app/AdInfoActivity")
class AdInfoActivity : BaseBindingActivity<ActivityAdInfoBinding, BaseViewModel>() {

    /**
     * Null until startCountDown runs, and reset to null in onDestroy after being cancelled.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_ad_info
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // Any state other than 1 also goes straight to the main screen.
        when (getAdState()) {
            0 -> {
                navigateToMain(null)
            }
            1 -> {
                showAd()
            }
            else -> navigateToMain(null)
        }
    }

    override fun getTitleBarType(): Int {
        return 0
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_count_down -> {
                // Disabled before navigating so a repeated tap cannot start a second navigation.
                mBinding.llCountDown.isClickable = false
                countDownTimer?.cancel()
                navigateToMain(null)
            }
            R.id.ll_ad -> {
                val adInfo = CacheDataUtil.getOpenAdInfo()
                countDownTimer?.cancel()
                // detailUrl is null when no ad is cached, and navigateToMain then skips the extra
                // jump.
                navigateToMain(adInfo?.detailUrl)
            }
            else -> {

            }
        }
    }

    fun getAdState(): Int {
        val adInfo = CacheDataUtil.getOpenAdInfo()
        if (adInfo == null || TextUtils.isEmpty(adInfo.bannerImageUrl)) {
            //无可用展示广告
            return 0
        }
        return 1
    }

    fun navigateToMain(url: String?) {
        // Both tap areas are disabled here too, so the timer-finish path also blocks later taps.
        mBinding.llAd.isClickable = false
        mBinding.llCountDown.isClickable = false
        ARouter.getInstance().build("/app/tab").navigation(this, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                finish()
            }
        })
        // The detail jump is made after the tab navigation is started, and only when the URL is
        // non-empty.
        if (!TextUtils.isEmpty(url)) {
            SchemeManager.startCommonJump(url)
        }
    }

    fun showAd() {
        val adInfo = CacheDataUtil.getOpenAdInfo()
        mBinding.llAd.setVisibility(View.VISIBLE)
        mBinding.llCountDown.setVisibility(View.VISIBLE)
        // bannerImageUrl is treated as a local file path, not a remote URL.
        Glide.with(this)
                .load(File(adInfo?.bannerImageUrl))
                .into(mBinding.ivAd)
        val i = 5000
        startCountDown(i.toLong())
    }

    fun startCountDown(millisInFuture: Long) {
        // Whole seconds are shown with truncation: 5000 ms shows 5, and a tick at 4999 ms shows 4.
        mBinding.tvCountDown.text = (millisInFuture / 1000).toString()
        // Cancels any earlier timer so that only one countdown drives the label and navigation.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, 100) {
            override fun onFinish() {
                navigateToMain(null)
            }

            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvCountDown.text = (millisUntilFinished / 1000).toString()
            }
        }.start()
    }
}
