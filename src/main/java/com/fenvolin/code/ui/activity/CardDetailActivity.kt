/*
 * Shows the card's balance and card number and sends taps to the recharge, balance history and
 * withdrawal screens. onResume shows a loading dialog and asks BusCodeViewModel to load the
 * account. The accountInfo observer set up in initData then closes that dialog and fills the
 * views. A confirmed withdrawal sends the cached balance in cents to refundAll, and the
 * refundResult observer opens the audit screen. A LiveDataBus post on card_account_info reloads
 * the account between resumes.
 */
package com.fenvolin.code.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityCardDetailBinding
import com.fenvolin.code.model.SelfAccountInfo
import com.fenvolin.code.viewmodel.BusCodeViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.utils.UmengUtils

@Route(path = "/code/cardDetail")
class CardDetailActivity : BaseBindingActivity<ActivityCardDetailBinding, BusCodeViewModel>(),
    View.OnClickListener {

    /**
     * Last balance string delivered by the accountInfo observer. It stays null until the first
     * non-null info arrives, and the withdrawal dialog converts it to cents.
     */
    var balance: String? = null

    override fun getLayoutRes(): Int = R.layout.activity_card_detail

    override fun initData() {
        mViewModel?.accountInfo?.observe(this, object : Observer<SelfAccountInfo?> {
            override fun onChanged(info: SelfAccountInfo?) {
                // The dialog is closed before the null check, so the loading dialog from onResume
                // goes away even when no info comes back. A null info leaves the old texts and
                // balance in place.
                dismissLoadingDialog()
                info ?: return
                balance = info.balance
                mBinding.balanceValue.text = info.balance
                mBinding.tvCardNo.text = getString(R.string.card_detail_card_no, info.ecardNo)
            }
        })

        mViewModel?.refundResult?.observe(this, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                dismissLoadingDialog()
                // Only a non-null result opens the audit screen; a null one just closes the
                // loading dialog.
                b ?: return
                SchemeManager.startCommonJump("/code/balanceauditactivity")
            }
        })

        LiveDataBus.getInstance().with("card_account_info", Boolean::class.java).observe(this, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                // The posted value is ignored, so any post on this channel triggers a reload, and
                // no loading dialog is shown for it.
                mViewModel?.loadAccountInfo()
            }
        })
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.balanceRecord.setOnClickListener(this)
        mBinding.recharge.setOnClickListener(this)
        mBinding.balanceWithdraw.setOnClickListener(this)
        mBinding.tvWithdraw.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Every click passes this check first, so no screen opens until the view model holds
        // account info.
        if (!mViewModel!!.hasAccountInfo()) {
            ToastUtil.showShort("获取账户信息失败")
            return;
        }
        when (v?.id) {
            R.id.recharge ->
                SchemeManager.startCommonJump("/code/rechargeIndex")
            R.id.balance_record -> {
                UmengUtils.onEvent("Ride_Balancedetails_Detailed")
                SchemeManager.startCommonJump("/code/balanceList")
            }
            R.id.tv_withdraw -> {
                if (mViewModel!!.isPaymentPending()) {
                    SchemeManager.startCommonJump("/code/withdrawResult")
                } else {
                    val balance = mViewModel!!.balance2
                    // The threshold uses balance2 from the view model, not the cached balance
                    // field. A null value counts as 0.0, so "0.5" or null shows the toast and
                    // "1.00" opens the dialog.
                    if ((balance?.toDouble() ?: 0.0) >= 1) {
                        showWithdrawDialog()
                    } else {
                        ToastUtil.showShort("余额小于1元，无法提现")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, so values refresh after the recharge or withdrawal
        // screens close; the accountInfo observer closes this dialog.
        showLoadingDialog()
        mViewModel?.loadAccountInfo()
    }

    fun showWithdrawDialog() {
        val dialog = DialogFactory.createAlertDialog(
            "提示",
            getString(R.string.with_draw_explain),
            "仍要提现",
            "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(v: View?) {
                    // Converts the cached yuan string to cents, so "12.34" becomes 1234. It
                    // rounds to the nearest cent. The amount is null when the balance is missing or not a
                    // number.
                    val centPrice = balance?.toDoubleOrNull()?.let { Math.round(it * 100).toInt() }
                    // centPrice may be null here. The outcome comes back through the refundResult
                    // observer registered in initData.
                    mViewModel?.refundAll(centPrice)
                }

                override fun onNegativeClick(v: View?) {

                }
            })
        dialog.show(supportFragmentManager)
    }

    override fun getDefaultTitle(): String {
        return "卡片详情"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }
}
