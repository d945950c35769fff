/*
 * Sends the trimmed ID number, with the nickname shown as the name, to the view model and waits
 * for idCardResult. A true result stores the number in UserInfoManager, shows a success toast and
 * closes the screen. Any other value only hides the loading dialog.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.route.RouteConfig
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityBindIdcardBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel

/**
 * 实名认证: binds the ID card number to the logged-in user's name.
 */
@Route(path = RouteConfig.BindIDCardActivity)
class BindIDCardActivity : BaseBindingActivity<ActivityBindIdcardBinding, UserViewModel>() {

    override fun getLayoutRes(): Int = R.layout.activity_bind_idcard

    override fun getDefaultTitle(): String = "实名认证"

    override fun getTitleBarMode(): Int = 2

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.tvIdName.text = UserInfoManager.getNickName()
        mBinding.btSave.setOnClickListener {
            val idNum = mBinding.etIdcard.text.toString().trim()
            // Blank input stops here with a prompt, before the loading dialog appears.
            if (idNum.isEmpty()) {
                ToastUtil.showShort("请输入身份证号")
                return@setOnClickListener
            }
            showLoadingDialog()
            mViewModel?.updateIdCard(idNum, mBinding.tvIdName.text.toString())
        }
    }

    override fun initData() {
        mViewModel?.idCardResult?.observe(this) { bound ->
            dismissLoadingDialog()
            if (bound == true) {
                // The field is read again rather than reusing the value that was sent, so an edit
                // made while waiting would be the value stored.
                UserInfoManager.setIdNum(mBinding.etIdcard.text.toString().trim())
                ToastUtil.showShort("认证成功")
                finish()
            }
        }
    }
}
