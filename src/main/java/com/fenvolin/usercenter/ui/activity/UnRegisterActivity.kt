/*
 * Shows the account deletion screen, where the delete button stays disabled behind a 20-second
 * countdown and then asks for confirmation before calling the view model's unregister. initViews
 * creates the CompositeDisposable before starting the countdown so that the timer subscription is
 * tracked, and onDestroy clears it. On confirmation a loading dialog is shown, and the
 * unregisterResult observer set up in initData dismisses it. On success that observer broadcasts
 * CLOSE_UNREGISTER, logs the user out and closes the screen.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityUnregisterBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 注销账号
 */
@Route(path = "/user_center/deleteAccount")
class UnRegisterActivity : BaseBindingActivity<ActivityUnregisterBinding, UserViewModel>() {



    /**
     * Rewrites the button label on each tick; ticks count up from 0, so subtracting them from
     * timeSeconds makes the label count down, e.g. tick 3 of a 20-second run shows 17s.
     */
    class CountdownConsumer(private val textView: TextView, private val timeSeconds: Int) :
        Consumer<Long> {
        override fun accept(aLong: Long) {
            textView.text = String.format("确认注销（%ds）", timeSeconds - aLong)
        }
    }

    fun startCountdown(timeSeconds: Int) {
        val textView: TextView = mBinding.tvUnregister
        mBinding.tvUnregister.isEnabled = false
        // Emits timeSeconds ticks, 0 through timeSeconds - 1, the first at once and then one per
        // second; with 20 the label runs from 20s down to 1s, and only completion re-enables the
        // button and restores the plain label.
        var disposable = Flowable.intervalRange(0, timeSeconds.toLong(), 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CountdownConsumer(textView, timeSeconds))
            .doOnComplete {
                textView.text = "确认注销"
                mBinding.tvUnregister.isEnabled = true
            }.subscribe()

        // Skipped if disposables is still null, which is why initViews creates it before calling
        // this.
        disposables?.add(disposable)
    }

    fun showConfirmDialog() {
        var confirmDialog = DialogFactory.createAlertDialog("提示", "您是否确认进行此操作，此操作不可恢复",
            "确认", "取消", object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View?) {
                    showLoadingDialog()
                    // The loading dialog shown just above is closed only by the unregisterResult
                    // observer registered in initData.
                    mViewModel?.unregister()
                }

                override fun onNegativeClick(view: View?) {

                }
            })
        confirmDialog.show(supportFragmentManager)


    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_unregister
    }

    override fun getDefaultTitle(): String {
        return "注销账号"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun initData() {
        mViewModel?.unregisterResult?.observe(this, object : Observer<Boolean> {
            override fun onChanged(aBoolean: Boolean) {
                // The loading dialog is dismissed for any result; a false result just ends the
                // loading state and leaves the user on this screen.
                dismissLoadingDialog()
                if (aBoolean!!) {
                    ToastUtil.showShort("注销成功")
                    LiveDataBus.getInstance().with("CLOSE_UNREGISTER", Boolean::class.java)
                        .postValue(true)
                    UserInfoManager.logout()
                    finish()
                }
            }
        })
    }

     private var disposables: CompositeDisposable? = null

    override fun initViews(savedInstanceState: Bundle?) {

        mBinding.tvContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                finish()
            }
        })
        mBinding.tvUnregister.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                showConfirmDialog()
            }
        })
        disposables = CompositeDisposable()
        startCountdown(20)
    }

    override fun onDestroy() {
        // The let block runs whether or not disposables was null, so the field always ends up
        // null; clearing disposes the countdown if it is still running.
        disposables?.clear().let {
            disposables = null
        }
        super.onDestroy()
    }


}
