/*
 * Shows and edits the user's settings: notification and location status, data refresh frequency,
 * how many stops ahead to remind, the reminder ringtone, and login, logout or account deletion.
 * initViews creates the permission helper, the two ringtone lists and one MediaPlayer, then fills
 * the labels from CacheDataUtil and loads the ringtones. initData listens on LiveDataBus for
 * login, logout and close events, and on the view model's unregister result. Each picker updates
 * its label at once and stores the matching AppConfig constant through CacheDataUtil. The ringtone
 * lists run in parallel: one index names one ringtone, and index 0 is the default, whose path is
 * empty.
 */
package com.fenvolin.usercenter.ui.activity

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.ActivityResultCallBack
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.common.utils.SDKUtil
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivitySettingBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.functions.Consumer

@Route(path = "/user_center/setting")
class SettingActivity : BaseBindingActivity<ActivitySettingBinding, UserViewModel>() {

    /**
     * Created in initViews, and later methods dereference it with !!, so they rely on initViews
     * having run first.
     */
    var mRxpermissions: RxPermissions? = null
    /**
     * Parallel to mRingPathList: the same index gives a ringtone's title here and its file path
     * there.
     */
    var mRingNameList: MutableList<String>? = null
    var mRingPathList: MutableList<String>? = null
    /**
     * One player serves every ringtone preview. It is reset before each preview and released in
     * onDestroy.
     */
    var mMediaPlayer: MediaPlayer? = null
    /**
     * Together with clickCount, this tracks the rapid-tap sequence on ll_change_location.
     */
    var lastClickTime: Long = 0
    var clickCount = 0

    override fun getLayoutRes(): Int {
        return R.layout.activity_setting
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "设置"
    }

    override fun initData() {
        // 登录状态变化时刷新账号按钮
        LiveDataBus.instance.with("LOGIN_SUCCESS", LoginInfo::class.java).observe(this, Observer {
            refreshLoginState()
        })
        LiveDataBus.instance.with("LOGOUT", Boolean::class.java).observe(this, Observer {
            refreshLoginState()
        })
        // Closes this screen when the delete-account flow posts CLOSE_UNREGISTER.
        LiveDataBus.instance.with("CLOSE_UNREGISTER", Boolean::class.java).observe(this, Observer {
            finish()
        })
        // The loading dialog closes on either result, but the local logout runs only when
        // unregistering succeeded.
        mViewModel?.unregisterResult?.observe(this, Observer { isSuccess ->
            dismissLoadingDialog()
            if (isSuccess) {
                UserInfoManager.logout()
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mRxpermissions = RxPermissions(this)
        mRingNameList = mutableListOf()
        mRingPathList = mutableListOf()
        mMediaPlayer = MediaPlayer()
        refreshSettingTexts()
        refreshLoginState()
        loadRingtones()
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_push_state -> openNotificationSettings()
            R.id.ll_location_state -> handleLocationClick()
            R.id.ll_refresh_frquency -> showRefreshFrequencyPicker()
            R.id.ll_bus_remind -> showRemindAheadPicker()
            R.id.ll_remind_ring -> showRemindRingPicker()
            R.id.tv_action -> onAccountActionClick()
            R.id.tv_unregister -> openDeleteAccount()
            R.id.ll_change_location -> { // 连续快速点击10次进入切换定位页面
                // The 800 ms window is measured from the previous tap, not from the first one,
                // because lastClickTime moves on every quick tap. Example: the first tap sets the
                // count to 1, and nine more taps each under 800 ms apart bring it to 10 and open
                // the page. A pause of 800 ms or more restarts the count at 1.
                if ((System.currentTimeMillis() - lastClickTime) < 800) {
                    lastClickTime = System.currentTimeMillis()
                    clickCount++
                    if (clickCount == 10) {
                        // After the jump the count goes back to 1, so nine more quick taps open
                        // the page again.
                        clickCount = 1
                        SchemeManager.startCommonJump("/user_center/ChangeLocationActivity")
                    }
                } else {
                    clickCount = 1
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and then released. stop() on a player that never played may
        // throw, and nothing catches it.
        try {
            mMediaPlayer?.stop()
        } finally {
            mMediaPlayer?.release()
        }
    }

    /**
     * 刷新各设置项显示文本
     */
    fun refreshSettingTexts() {
        // 通知铃声设置
        var displayName = if (CacheDataUtil.getRemindRing()?.isEmpty() == true) { // 未设置使用默认铃声
            "默认铃声"
        } else {
            // Only the text before the first comma is shown. Example:
            // "Bell,/system/media/bell.ogg" shows "Bell".
            CacheDataUtil.getRemindRing()?.split(",")?.get(0)
        }
        mBinding.tvRemindRing.text = displayName

        // 数据刷新频率
        val config = AppConfig
        // Any value that matches no constant shows the manual label. Remind-ahead values below
        // fall back to "不提前" the same way.
        when (CacheDataUtil.getRefreshFrequency()) {
            config.USERCENTER_AUTO_SETTING_NONE -> displayName = "手动刷新"
            config.USERCENTER_AUTO_SETTING_10 -> displayName = "自动刷新（10秒）"
            config.USERCENTER_AUTO_SETTING_15 -> displayName = "自动刷新（15秒）"
            else -> displayName = "手动刷新"
        }
        mBinding.tvRefreshFrquency.text = displayName

        // 到站提前提醒设置
        when (CacheDataUtil.getRemindAhead()) {
            config.USERCENTER_REMIND_AHEAD_0 -> displayName = "不提前"
            config.USERCENTER_REMIND_AHEAD_1 -> displayName = "提前一站"
            config.USERCENTER_REMIND_AHEAD_2 -> displayName = "提前两站"
            config.USERCENTER_REMIND_AHEAD_3 -> displayName = "提前三站"
            else -> displayName = "不提前"
        }
        mBinding.tvBusRemind.text = displayName

        // 通知权限已开通/点击设置
        val enable = "已开通"
        mBinding.tvPushState.text = if (SDKUtil.areNotificationsEnabled()) enable else "点击设置"
        // 定位权限已开通/点击设置
        mBinding.tvLocationState.text = if (SDKUtil.isLocationEnabled) {
            if (mRxpermissions!!.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) enable else "点击设置"
        } else {
            "点击设置"
        }
    }

    /**
     * 刷新登录/退出登录状态
     */
    fun refreshLoginState() {
        if (UserInfoManager.isLogin()) {
            mBinding.tvAction.text = "退出当前账号"
            mBinding.tvAction.setTextColor(resources.getColor(com.fenvolin.common.R.color.app_red))
            mBinding.tvUnregister.visibility = View.VISIBLE
        } else {
            mBinding.tvAction.text = "登录账号"
            mBinding.tvAction.setTextColor(resources.getColor(com.fenvolin.common.R.color.theme))
            mBinding.tvUnregister.visibility = View.GONE
        }
    }

    /**
     * 显示提前提醒选择器
     */
    fun showRemindAheadPicker() {
        // 提前提醒选项
        val remindOptions = arrayOf(
            "不提前",
            "提前一站",
            "提前两站",
            "提前三站"
        )

        // Only the first option list is given, so only options1 matters. The order of
        // remindOptions must match the when branches below, or the label and the stored constant
        // will disagree.
        DialogFactory.createOptionsPicker(this, listOf(*remindOptions), null, null, { options1, option2, options3, v ->
            mBinding.tvBusRemind.text = remindOptions[options1]

            // 每AppConfig配置对应
            var perfix = 0
            when (options1) {
                0 -> perfix = AppConfig.USERCENTER_REMIND_AHEAD_0
                1 -> perfix = AppConfig.USERCENTER_REMIND_AHEAD_1
                2 -> perfix = AppConfig.USERCENTER_REMIND_AHEAD_2
                3 -> perfix = AppConfig.USERCENTER_REMIND_AHEAD_3
            }
            CacheDataUtil.setRemindAhead(perfix)
        }, { _, _, _ -> }).show()
    }

    /**
     * 显示铃声选择器
     */
    fun showRemindRingPicker() {
        // The picker lists mRingNameList, so options1 also indexes mRingPathList.
        val pvOptions = DialogFactory.createOptionsPicker(this, mRingNameList!!, null, null, { options1, option2, options3, v ->
            stopRingPlayer() // 停止持续的音频播放

            mBinding.tvRemindRing.setText(mRingNameList!![options1])
            // Picking the default entry stores an empty value, which refreshSettingTexts reads
            // back as the default name.
            if (!TextUtils.isEmpty(mRingPathList!![options1])) {
                CacheDataUtil.setRemindRing(mRingNameList!![options1] + "," + mRingPathList!![options1])
            } else {
                CacheDataUtil.setRemindRing("")
            }
        }, { options1, _, _ ->
            try {
                stopRingPlayer() // 停止持续的音频播放
                // reset() puts the player back in its idle state, so setDataSource can be called
                // again after an earlier preview.
                mMediaPlayer!!.reset()
                if (TextUtils.isEmpty(mRingPathList!![options1])) {
                    // 默认铃声从raw资源播放
                    val afd = application.resources.openRawResourceFd(R.raw.ms)
                    mMediaPlayer!!.setDataSource(
                        afd!!.fileDescriptor,
                        afd.startOffset, afd.length
                    ) //加载音乐

                } else {
                    mMediaPlayer!!.setDataSource(mRingPathList!![options1])
                }
                // prepare() runs synchronously, so start() follows only once the data is loaded.
                mMediaPlayer!!.prepare()
                mMediaPlayer!!.start()
            } catch (e: Exception) {
                TAG + "MediaPlayer err" + e.localizedMessage
            }
        })
        pvOptions.show()
        // Closing the picker in any way stops a preview that is still playing.
        pvOptions.setOnDismissListener { stopRingPlayer() }
    }

    /**
     * 显示刷新频率选择器
     */
    fun showRefreshFrequencyPicker() {
        // 数据刷新频率选项
        val refreshOptions = arrayOf(
            "手动刷新",
            "自动刷新（10秒）",
            "自动刷新（15秒）"
        )

        // The same index-to-constant mapping as the remind picker, with three options.
        DialogFactory.createOptionsPicker(this, listOf(*refreshOptions), null, null, { options1, option2, options3, v ->
            mBinding.tvRefreshFrquency.text = refreshOptions[options1]

            // 每AppConfig配置对应
            var perfix = 0
            when (options1) {
                0 -> perfix = AppConfig.USERCENTER_AUTO_SETTING_NONE
                1 -> perfix = AppConfig.USERCENTER_AUTO_SETTING_10
                2 -> perfix = AppConfig.USERCENTER_AUTO_SETTING_15
            }
            CacheDataUtil.setRefreshFrequency(perfix!!)
        }, null).show()
    }

    /**
     * 处理定位点击
     */
    fun handleLocationClick() {
        // Without permission, a dialog offers to request it. With permission, the system location
        // settings open and the label is checked again on return.
        if (!mRxpermissions!!.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 需要权限
            DialogFactory.createAlertDialog("提示", "需要开启定位权限", "去开启", "取消",
                object : CommonAlertDialog.OnButtonClickListener {
                    override fun onPositiveClick(view: View?) {
                        requestLocationPermission()
                    }

                    override fun onNegativeClick(view: View?) {}
                }).show(supportFragmentManager)
        } else {
            // 打开系统定位设置
            SDKUtil.openLocationSetting(
                this,
                object : ActivityResultCallBack {
                    // Repeats the check from refreshSettingTexts, because the user may have turned
                    // the location service on or off.
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        val enable = "已开通"
                        mBinding.tvLocationState.text = if (SDKUtil.isLocationEnabled) {
                            if (mRxpermissions!!.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) enable else "点击设置"
                        } else {
                            "点击设置"
                        }
                    }
                })
        }
    }

    /**
     * 停止铃声播放器
     */
    fun stopRingPlayer() {
        try {
            // stop() is called only on a player that is playing, and any exception here is caught.
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
            }
        } catch (e: Exception) {
            TAG + "stopPlayer err" + e.localizedMessage
        }
    }

    /**
     * 退出登录
     */
    fun showLogoutDialog() {
        val dialog = DialogFactory.createAlertDialog("提示", "确认退出当前账号吗？", "确认", "取消", object : CommonAlertDialog.OnButtonClickListener {
            override fun onPositiveClick(v: View?) {
                mViewModel?.logout()
            }

            override fun onNegativeClick(v: View?) {

            }
        })
        dialog.show(supportFragmentManager)
    }

    fun onAccountActionClick() {
        // The same button logs out when the user is logged in and starts the login flow otherwise.
        if (UserInfoManager.isLogin()) {
            showLogoutDialog()
        } else {
            LoginHelper.startLogin()
        }
    }

    /**
     * 用户注销
     */
    fun openDeleteAccount() {
        SchemeManager.startCommonJump("/user_center/deleteAccount")
    }

    // 打开通知设置
    fun openNotificationSettings() {
        // The user may change notification access in system settings, so the label is read again
        // on return.
        SDKUtil.openNotificationSetting(this, object : ActivityResultCallBack {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                mBinding.tvPushState.text = if (SDKUtil.areNotificationsEnabled()) "已开通" else "点击设置"
            }
        })
    }

    fun requestLocationPermission() {
        // requestEach emits one Permission result for each permission requested, which here is
        // one.
        mRxpermissions!!.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : Consumer<Permission> {
                override fun accept(t: Permission) {
                    // Granted sets the label from the location service state. A denial where the
                    // rationale may still be shown only sets the label. A denial without rationale
                    // means the system dialog won't appear again, so the app details settings page
                    // opens instead.
                    if (t.granted) {
                        mBinding.tvLocationState.text = if (SDKUtil.isLocationEnabled) "已开通" else "点击设置"
                    } else if (t.shouldShowRequestPermissionRationale) {
                        mBinding.tvLocationState.text = "点击设置"
                    } else {
                        SDKUtil.openAppDetailSetting(this@SettingActivity)
                    }
                }
            })
    }

    fun loadRingtones() {
        val str = arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,  //歌曲文件的全路径
            MediaStore.Audio.Media.DISPLAY_NAME
        )
        // The default entry is added first so it is always at index 0. Its empty path is the
        // marker the ring picker checks for.
        mRingNameList?.add("默认铃声")
        mRingPathList?.add("")
        try {
            // Reads ringtones from internal-storage audio, sorted by display name with localized
            // collation.
            val cursor = contentResolver.query(
                MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                str,
                null,
                null,
                MediaStore.Audio.Media.DISPLAY_NAME + " COLLATE LOCALIZED ASC"
            )
            while (cursor != null && cursor.moveToNext()) {
                val ringTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                val ringPath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                // Entries are de-duplicated by title. The path is added only together with its
                // title, so both lists stay the same length, and for a repeated title the path
                // that comes first in sort order is kept.
                if (!mRingNameList!!.contains(ringTitle)) {
                    mRingNameList?.add(ringTitle)
                    mRingPathList?.add(ringPath)
                }
            }
            cursor?.close()
        } catch (e: Exception) {
            // If the query fails, the lists still hold the default entry, so the picker always has
            // at least one option.
            e.printStackTrace()
        }
    }
}
