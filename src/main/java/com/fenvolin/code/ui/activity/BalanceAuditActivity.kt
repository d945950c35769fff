/*
 * Shows a fixed screen for a request that is under review, titled in the title bar, with a back
 * text that only closes the screen; nothing here calls the view model.
 */
package com.fenvolin.code.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceAuditBinding
import com.fenvolin.code.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.base.BaseBindingActivity

@Route(path = "/code/balanceauditactivity")
class BalanceAuditActivity : BaseBindingActivity<ActivityBalanceAuditBinding, BalanceRefundViewModel>() {
    override fun getLayoutRes(): Int = R.layout.activity_balance_audit
    override fun getTitleBarType(): Int = 1

    override fun initViews(savedInstanceState: Bundle?) {
        titleBar!!.setTitle("审核中")
        // Back closes this screen with finish(), with no result set for the caller.
        mBinding.tvBack.setOnClickListener {
            finish()
        }
    }
}
