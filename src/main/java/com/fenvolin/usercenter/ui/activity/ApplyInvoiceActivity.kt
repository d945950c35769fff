/*
 * Declares a routable screen that shows the activity_apply_invoice layout under a fixed title,
 * with a UserViewModel supplied through the shared base activity; it adds no view setup of its
 * own.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityApplyInvoiceBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel

/**
 *<b>类描述:</b>申请发票
 *
 */
@Route(path = "/user_center/ApplyInvoiceActivity")
class ApplyInvoiceActivity : BaseBindingActivity<ActivityApplyInvoiceBinding, UserViewModel>() {
    /**
     * The ActivityApplyInvoiceBinding type argument corresponds to this layout under the data
     * binding naming rule.
     */
    override fun getLayoutRes(): Int {
        return R.layout.activity_apply_invoice
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "申请发票"
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }
}
