package com.fenvolin.common.utils

import androidx.lifecycle.Observer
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
        // Every call with a callback adds a forever-observer that removes itself on the first event. onFinish
        // reports UserInfoManager.loginInfo, not the event payload. onCancel is never called here.
        onLoginActionCallback?.apply {
            val liveData = LiveDataBus.instance.with("LOGIN_SUCCESS", LoginInfo::class.java)
            // observeForever hands over an earlier login at once; only the next one is awaited.
            var registered = false
            liveData.observeForever(object : Observer<LoginInfo?> {
                override fun onChanged(t: LoginInfo?) {
                    if (!registered) return
                    liveData.removeObserver(this)
                    onFinish(true, UserInfoManager.getLoginInfo())
                }
            })
            registered = true
        }
    }

    /**
     * Callers receive onFinish(true, ...) once, on the next LOGIN_SUCCESS event.
     */
    interface OnLoginActionCallback {
        fun onFinish(success: Boolean, loginInfo: LoginInfo?)
        fun onCancel()
    }
}
