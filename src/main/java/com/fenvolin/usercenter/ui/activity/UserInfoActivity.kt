/*
 * Lets a logged-in user edit avatar, nickname and gender, and shows the phone and ID binding
 * status. The nickName, avatarUrl and gender fields hold the form state: loadUserInfo fills them
 * from UserInfoManager, the radio group and text watcher keep them current, and saveUserInfo sends
 * them to the view model. Gender travels as the strings Male, Female or Unknown in the form and to
 * the view model, but UserInfoManager stores it as a code, converted by codeToGender and
 * genderToCode. An avatar change uploads the picked photo at once and stores the returned URL,
 * apart from the save button.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.SimpleSelectDialog
import com.fenvolin.common.manager.CameraPhotoManager
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.CommonCallBack
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityUserInfoBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel
import java.io.File

/**
 * 用户信息
 */
@Route(path = "/user_center/myInfo")
class UserInfoActivity : BaseBindingActivity<ActivityUserInfoBinding, UserViewModel>() {

    private var nickName: String? = ""
    private var avatarUrl: String? = ""
    private var gender: String? = null

    /**
     * 页面初始化
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Only the three known buttons change gender; any other checked id leaves the previous
        // value in place.
        mBinding.rgSex.setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            if (i == R.id.rb_man) {
                gender = "Male"
            } else if (i == R.id.rb_woman) {
                gender = "Female"
            } else if (i == R.id.rb_secret) {
                gender = "Unknown"
            }
        }
        mBinding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                nickName = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        initUserInfo()
    }

    /**
     * 数据观察
     */
    override fun initData() {
        // On success the manager is updated from the form state, with gender converted to its
        // code, and the screen closes; a false or null result only dismisses the loading dialog.
        mViewModel?.userInfoUpdateResult?.observe(this, { aBoolean: Boolean? ->
            dismissLoadingDialog()
            if (aBoolean != null) {
                if (aBoolean) {
                    UserInfoManager.updateUserInfo(
                        avatarUrl,
                        nickName,
                        genderToCode(gender),
                        UserInfoManager.getSignature()
                    )
                    finish()
                }
            }
        })
        // An empty URL is treated as a failed upload and changes nothing; otherwise only the
        // avatar is replaced and the other fields are re-read from the manager. The avatarUrl
        // field that saveUserInfo sends is refreshed only when loadUserInfo runs again, for
        // example on a USER_INFO_UPDATE event.
        mViewModel?.headIconUrl?.observe(this, {
            dismissLoadingDialog()
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.showShort("上传成功")
                UserInfoManager.updateUserInfo(
                    it,
                    UserInfoManager.getNickName(),
                    UserInfoManager.getUserGender(),
                    UserInfoManager.getSignature()
                )
            }
        })
        // Reloads the form whenever user info changes elsewhere, and closes the screen on any
        // LOGOUT event, whatever its value.
        LiveDataBus.getInstance().with("USER_INFO_UPDATE", LoginInfo::class.java)
            .observe(this, { t: LoginInfo? -> loadUserInfo() })
        LiveDataBus.getInstance().with("LOGOUT", Boolean::class.java)
            .observe(this, { logout: Boolean? -> finish() })
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_user_info
    }

    override fun getDefaultTitle(): String {
        return "个人资料"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    /**
     * 初始化个人资料
     */
    fun initUserInfo() {
        if (UserInfoManager.isLogin()) {
            loadUserInfo()
        } else {
            ToastUtil.showShort("用户未登录")
            finish()
        }
    }

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        val avatar = UserInfoManager.getAvatar()
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).placeholder(R.drawable.icon_user_avatar_login_default)
                .error(R.drawable.icon_user_avatar_login_default).into(mBinding.ivAvatar)
        } else {
            mBinding.ivAvatar.setImageResource(R.drawable.icon_user_avatar_login_default)
        }
        avatarUrl = avatar
        mBinding.etNickName.setText(UserInfoManager.getNickName())
        val genderStr = codeToGender(UserInfoManager.getUserGender())
        nickName = UserInfoManager.getNickName()
        // gender is set before a radio button is checked; checking fires the change listener,
        // which writes the same value, and codeToGender returns only the three tested strings, so
        // one button always ends up checked.
        gender = genderStr
        if (TextUtils.equals("Male", genderStr)) {
            mBinding.rbMan.isChecked = true
        } else if (TextUtils.equals("Female", genderStr)) {
            mBinding.rbWoman.isChecked = true
        } else if (TextUtils.equals("Unknown", genderStr)) {
            mBinding.rbSecret.isChecked = true
        }
        mBinding.tvPhone.text = UserInfoManager.getDisplayLoginName()
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_avatar -> onAvatarClicked()
            R.id.bt_save -> saveUserInfo()
            R.id.ll_phone -> {
            }
            // Opens the ID binding page only while no ID number is stored (null or empty); once
            // one is bound, the click does nothing.
            R.id.ll_id_card -> if (UserInfoManager.getIdNum()?.length ?: 0 == 0)  SchemeManager.startCommonJump(
                "/user_center/BindIDNumber") else {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the binding page shows the bound state.
        if (UserInfoManager.getIdNum() != null && UserInfoManager.getIdNum()?.length ?: 0 != 0)   mBinding.etNickName2.setText("已绑定")
    }

    fun onAvatarClicked() {
        showAvatarSelectDialog()

    }

    /**
     * type is the index picked in showAvatarSelectDialog, 0 for the camera entry and 1 for the
     * album entry, passed unchanged to CameraPhotoManager; the picked file is uploaded with the
     * login account id and name, the headIconUrl observer dismisses the loading dialog, and
     * failures are ignored.
     */
    fun startAvatarPhoto(type: Int) {
        CameraPhotoManager.tryToPhoto(this, type, object : CommonCallBack<File> {
            override fun onSuccess(file: File?) {


                showLoadingDialog("正在上传")
                mViewModel?.uploadHeadIcon(UserInfoManager.getLoginAccountId(), UserInfoManager.getLoginName(), file!!)
            }

            override fun onFailure(errorType: String?, errorMessage: String?) {
            }
        })
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo() {
        showLoadingDialog("正在保存")
        // A null or empty gender is sent as Unknown, matching the fallback code 2 that
        // genderToCode gives when the result is stored.
        mViewModel?.updateUserInfo(
            avatarUrl,
            if (TextUtils.isEmpty(gender)) "Unknown" else gender!!,
            nickName,
            UserInfoManager.getSignature()
        )
    }

    /**
     * 性别编码转文字：0 男，1 女，其余为保密
     */
    fun codeToGender(sex: Int): String {
        // Example: 0 gives Male, 1 gives Female, and 2 or any other code gives Unknown.
        var gender = "Unknown"
        when (sex) {
            0 -> gender = "Male"
            1 -> gender = "Female"
        }
        return gender
    }

    /**
     * 性别文字转编码：男 0，女 1，其余为 2
     */
    fun genderToCode(sex: String?): Int {
        // Null or any other string also gives 2, so Unknown is the fallback in both directions.
        var result = 2
        when (sex) {
            "Male" -> result = 0
            "Female" -> result = 1
            "Unknown" -> result = 2
        }
        return result
    }

    fun showAvatarSelectDialog() {
        val selectDialog = DialogFactory.createSimpleSelectDialog(
            arrayOf("拍照", "从相册中获取").toList(),
            null,
            "修改头像",
            null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(index: Int) {
                    startAvatarPhoto(index)
                }
            })
        selectDialog.show(supportFragmentManager)
    }
}
