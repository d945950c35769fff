/*
 * Shows the recharged amount read from the rechargeValue extra, which
 * BalanceRechargeActivity.openResultPage supplies. A top bar is padded by the status bar height,
 * and the complete button closes the screen.
 */
package com.fenvolin.code.ui.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceRechargeResultBinding
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.base.BaseViewModel

@Route(path = "/code/BalanceRechargeResultActivity")
class BalanceRechargeResultActivity : BaseBindingActivity<ActivityBalanceRechargeResultBinding, BaseViewModel>() {
  private var rechargeValue:String?=null

  override fun getDataFromIntent(intent: Intent?) {
    rechargeValue = getStringExtra("rechargeValue", "")

  }
  override fun getLayoutRes(): Int {
    return R.layout.activity_balance_recharge_result
  }

  override fun getTitleBarType(): Int {
    return 0
  }

  override fun initViews(savedInstanceState: Bundle?) {
    val statusBarHeight = ImmersionBar.getStatusBarHeight(this) //获取状态栏高度

    // Top padding equal to the status bar height keeps the bar's content below the status bar;
    // getTitleBarType returns 0 for this screen.
    mBinding.frTopBar.setPadding(0, statusBarHeight, 0, 0)
    mBinding.rechargeValue.text = rechargeValue
    mBinding.llComplete.setOnClickListener {
      finish()
    }
  }


}
