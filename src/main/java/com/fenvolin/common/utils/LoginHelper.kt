package com.fenvolin.common.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo

/**
 * 登录工具类
 */
object LoginHelper {

    /**
     * 为 true 时走 yjyzLogin,否则打开原登录页
     */
    var isYJYZenable: Boolean = false

    fun initYJYZ() {
    }

    fun checkYJYZEnable() {
    }

    /**
     * 启动登录
     */
    @JvmOverloads
    fun startLogin(onLoginActionCallback: OnLoginActionCallback? = null) {
        // isYJYZenable is never changed here, so the original login page opens unless a caller
        // sets it.
        if (isYJYZenable) {
            yjyzLogin(onLoginActionCallback)
        } else {
            originalLogin(onLoginActionCallback)
        }
    }

    private fun yjyzLogin(onLoginActionCallback: OnLoginActionCallback?) {

    }


    private fun originalLogin(onLoginActionCallback: OnLoginActionCallback?) {
        ARouter.getInstance().build("/user_center/LoginActivity").navigation()
        // Every call with a callback adds another forever-observer that is never removed. onFinish
        // reports UserInfoManager.loginInfo, not the event payload. onCancel is never called here.
        onLoginActionCallback?.apply {
            LiveDataBus.instance.with("LOGIN_SUCCESS", LoginInfo::class.java)
                .observeForever {
                    onFinish(true, UserInfoManager.getLoginInfo())
                }
        }
    }

    /**
     * Callers receive onFinish(true, ...) once per LOGIN_SUCCESS event.
     */
    interface OnLoginActionCallback {
        fun onFinish(success: Boolean, loginInfo: LoginInfo?)
        fun onCancel()
    }
}
