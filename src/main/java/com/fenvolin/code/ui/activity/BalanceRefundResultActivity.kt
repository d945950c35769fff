/*
 * Shows the withdrawal review page that opens after a successful withdrawal request and displays
 * the balance fetched through BalanceRefundViewModel. It also observes the view model's refresh
 * status. A non-null value posts true on the "card_account_info" LiveDataBus channel, shows a
 * success toast and finishes, while null shows a failure toast.
 */
package com.fenvolin.code.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceRefundResultBinding
import com.fenvolin.code.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.utils.ToastUtil

@Route(path = "/code/withdrawResult")
class BalanceRefundResultActivity :
    BaseBindingActivity<ActivityBalanceRefundResultBinding, BalanceRefundViewModel>(),
    View.OnClickListener {
    override fun getLayoutRes() = R.layout.activity_balance_refund_result

    override fun initData() {
        // The amount shown is the freshly fetched balance, not a value passed in the intent.
        mViewModel?.fetchAccountInfo()
        mViewModel?.getBalance()?.observe(this, object : Observer<String?> {
            override fun onChanged(balance: String?) {
                mBinding!!.tvRefundAmount.text = balance
                if (TextUtils.isEmpty(balance)) {
                    return
                }
            }
        })

        mViewModel?.getRefreshStatus()?.observe(this, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                dismissLoadingDialog()
                // Only null counts as failure; any non-null value, including false, takes the
                // success path.
                if (t == null) {
                    ToastUtil.showShort(("撤回提现申请失败"))
                } else {
                    // This is the same "card_account_info" signal the request page posts, so
                    // listeners can refresh account data.
                    LiveDataBus.getInstance()
                        .with("card_account_info", Boolean::class.java)
                        .postValue(true)
                    ToastUtil.showShort(("撤回提现申请成功"))
                    finish()
                }
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun onClick(v: View?) {
        v?.id
    }

    override fun getDefaultTitle(): String {
        return "提现审核"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDataFromIntent(intent: Intent?) {
        // Reads the keys that BalanceRefundActivity passes when it opens this route.
        getStringExtra("refund_channel_id", "")
        getStringExtra("refund_account_id", "")
    }
}
