/*
 * Phone-number and SMS-code login screen for the user center. Text watchers on the phone and code
 * fields keep the send-code and login buttons enabled only while the input passes validation.
 * Login and code sending both run only after the agreement checkbox is ticked, and they go through
 * UserViewModel, whose LiveData results come back to initData. A successful code send starts an Rx
 * countdown that blocks resending through the shared mIsVerifyCode flag until it completes. The
 * screen closes itself on login success or on a BIND_PHONE_SUCCESS bus event.
 */
package com.fenvolin.usercenter.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.ClickableSpanWithoutUnderLine
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.utils.ValidateUtil
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityLoginBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

@Route(path = "/user_center/LoginActivity")
class LoginActivity : BaseBindingActivity<ActivityLoginBinding, UserViewModel>() {

    /**
     * Holds the countdown subscription so onDestroy can cancel it; it is created in initViews and
     * set back to null in onDestroy.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * False while a countdown is running; updateVerifyCodeState and the send-code click both check
     * it so the code cannot be re-requested early.
     */
    private var mIsVerifyCode = true

    override fun initData() {
        // The loading dialog opened by login() is dismissed on every emission, but the screen only
        // closes when login info is non-null.
        mViewModel?.loginInfo?.observe(this, Observer{
            dismissLoadingDialog()
            if(it != null){
                finish()
            }
        })
        mViewModel?.codeSent?.observe(this, Observer{ ok ->
            if (ok) {
                // Starts a 60-second countdown after the server accepts the code request; a failed
                // send leaves the button usable.
                startCountdown(60)
            } else {
                ToastUtil.showShort("获取验证码失败")
            }
        })
        // A phone-binding flow elsewhere can finish login, so this screen closes when that event
        // arrives.
        LiveDataBus.getInstance().with("BIND_PHONE_SUCCESS", LoginInfo::class.java).observe(this,{
            finish()
        })
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_login
    }


    override fun initViews(savedInstanceState: Bundle?) {
        disposables = CompositeDisposable()
        titleBar!!.setMode(3).showBack(true)
        titleBar!!.setBackIcon(com.fenvolin.common.R.drawable.common_icon_return_black)
        mBinding.ivCheck.isSelected = false
        // Builds the tappable agreement text; LinkMovementMethod is needed for the clickable spans
        // to get taps, and a highlight color of 0 (transparent) stops a tapped link from flashing
        // a background.
        mBinding.tvLoginProtocol.text = buildProtocolText()
        mBinding.tvLoginProtocol.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvLoginProtocol.highlightColor = 0

        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateVerifyCodeState()
                updateLoginButtonState()
            }
        })
        mBinding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                updateLoginButtonState()
            }

        })
        // Sets the initial login button state before the user types anything.
        updateLoginButtonState()
    }


    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_verify_code -> {
                // The agreement check comes first, so its toast shows even during a countdown; the
                // keyboard is hidden so it does not cover the toast.
                if (!mBinding.ivCheck.isSelected) {
                    ToastUtil.showShort("请阅读并同意用户协议和隐私协议")
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mBinding.etPhone.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    return
                }
                if (!mIsVerifyCode) {
                    return
                }
                if (!ValidateUtil.isPhone(mBinding.etPhone.editableText)) {
                    ToastUtil.showShort("手机号输入有误，请检查后重新输入")
                    return
                }
                // The phone is validated from the raw editable text but sent trimmed.
                mViewModel?.sendVerificationCode(mBinding.etPhone.editableText.toString().trim())
            }
            R.id.iv_check -> {
                mBinding.ivCheck.isSelected = !mBinding.ivCheck.isSelected
            }
            R.id.tv_login -> {
                if (!mBinding.ivCheck.isSelected) {
                    ToastUtil.showShort("请阅读并同意用户协议和隐私协议")
                    return
                }
                login(true)
            }

        }
    }

    /**
     * Clearing the disposables stops the countdown, so it cannot write to views or reset
     * mIsVerifyCode after the activity is gone.
     */
    override fun onDestroy() {
        if (disposables != null) {
            disposables!!.clear()
            disposables = null
        }
        super.onDestroy()
    }

    private fun updateVerifyCodeState() {
        // While counting down, the button stays disabled no matter what the phone field holds; the
        // completion handler calls this again to re-enable it.
        if (!mIsVerifyCode) {
            return
        }
        val phone = mBinding.etPhone.text.toString().trim()
        val isPhoneValid = !TextUtils.isEmpty(phone) && ValidateUtil.isPhone(phone)
        mBinding.tvVerifyCode.isEnabled = isPhoneValid && mIsVerifyCode
    }

    private fun updateLoginButtonState() {
        val phone = mBinding.etPhone.text.toString().trim()
        val isPhoneValid = !TextUtils.isEmpty(phone) && ValidateUtil.isPhone(phone)
        val verifyCode = mBinding.etVerifyCode.text.toString().trim()
        // Only the length of the code is checked, not whether it is all digits.
        val isVerifyCodeValid = !TextUtils.isEmpty(verifyCode) && verifyCode.length == 6
        mBinding.tvLogin.isEnabled = isPhoneValid && isVerifyCodeValid
        // As soon as the code reaches 6 characters, the keyboard is hidden so the login button is
        // visible.
        if (verifyCode.length == 6) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mBinding.etVerifyCode.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun startCountdown(time: Int) {
        val tvVerifyCode = mBinding.tvVerifyCode
        mIsVerifyCode = false
        mBinding.tvVerifyCode.isEnabled = false
        // With time = 60, intervalRange emits 0 to 59, one per second, starting at once; emissions
        // are moved to the main thread because they update views.
        val countdown = Flowable.intervalRange(0, time.toLong(), 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CountdownConsumer(tvVerifyCode, time))
                .doOnComplete{
                    // When the last tick has passed, resending is unlocked and the button is
                    // re-enabled only if the current phone number is valid.
                    mIsVerifyCode = true
                    tvVerifyCode.setText(R.string.get_verification_code)
                    updateVerifyCodeState()
                }
                .subscribe()
        disposables?.add(countdown)
    }


    /**
     * Shows the remaining seconds as timeSeconds minus the tick value: tick 0 shows 60, and the
     * final tick 59 shows 1.
     */
    private class CountdownConsumer(private val view: TextView, private val timeSeconds: Int) : Consumer<Long> {
        @Throws(Exception::class)
        override fun accept(aLong: Long) {
            val text = String.format("%ds后重新获取", timeSeconds - aLong!!)
            view.text = text
        }
    }


    /**
     * Each span starts one character before the found position of the protocol name and ends five
     * characters after it; for a name found at index 10, the span covers 9 to 15. Both protocol
     * names get a click span and a color span over the same range.
     */
    private fun buildProtocolText(): SpannableString {
        val protocolText = resources.getString(R.string.login_protocol_tips)
        val userProtocolTextIndex = protocolText.indexOf(getString(R.string.use_protocol))
        val privateProtocolTextIndex = protocolText.indexOf(getString(R.string.privacy_protocol))
        val userIndexBegin = userProtocolTextIndex-1
        val userIndexEnd = userProtocolTextIndex + 5
        val privateIndexBegin= privateProtocolTextIndex - 1
        val privateIndexEnd = privateProtocolTextIndex + 5
        val spannableString = SpannableString(protocolText)

        spannableString.setSpan(UserProtocolSpan(), userIndexBegin, userIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(com.fenvolin.common.R.color.theme)), userIndexBegin,
                userIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(PrivacyProtocolSpan(), privateIndexBegin, privateIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(com.fenvolin.common.R.color.text_normal_black)), privateIndexBegin,
                privateIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    private class UserProtocolSpan : ClickableSpanWithoutUnderLine() {
        override fun onClick(widget: View) {
            SchemeManager.startCommonJump(AppConfig.USER_PROTOCOL, false, mutableMapOf("web_view_title" to "用户协议"))
        }
    }

    private class PrivacyProtocolSpan : ClickableSpanWithoutUnderLine() {
        override fun onClick(widget: View) {
            SchemeManager.startCommonJump(AppConfig.PRIVACY_PROTOCOL, false, mutableMapOf("web_view_title" to "隐私协议"))
        }
    }

    /**
     * A missing or non-6-character code returns silently; a bad phone number shows a toast only
     * when isInputVerify is true. Otherwise a loading dialog opens, and the loginInfo observer
     * dismisses it.
     */
    private fun login(isInputVerify: Boolean) {
        val verifyCode = mBinding.etVerifyCode.text.toString().trim()
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length != 6) {
            return
        }

        val phone = mBinding.etPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone) || !ValidateUtil.isPhone(phone)) {
            if (isInputVerify) {
                ToastUtil.showShort("请输入正确的手机号")
            }
            return
        }

        showLoadingDialog("正在登录")
        mViewModel?.login(phone, verifyCode)
    }

    override fun getTitleBarType(): Int {
        return 1
    }

}
