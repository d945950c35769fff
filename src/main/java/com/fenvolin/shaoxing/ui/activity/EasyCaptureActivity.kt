/*
 * Runs a camera code scanner and passes any non-empty decoded text to SchemeManager's common jump.
 * initViews first sizes a placeholder view to the status bar height. It then builds a
 * DefaultCameraScan on the preview view, registers this activity as the result callback, turns on
 * beep and vibration and starts the camera.
 */
package com.fenvolin.shaoxing.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.camera.view.PreviewView
import com.google.zxing.Result
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.shaoxing.R
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan
import com.gyf.immersionbar.ImmersionBar

class EasyCaptureActivity : BaseActivity(), CameraScan.OnScanResultCallback {
    /**
     * Set once in initViews and not used again in this class.
     */
    @JvmField
    var cameraScan: CameraScan? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_easy_capture
    }

    override fun initViews(savedInstanceState: Bundle?) {
        //使用状态栏占位布局，高度设为状态栏高度
        val placeholderView = findViewById<View>(R.id.v_status_bar_palcehoder)
        val layoutParams = placeholderView.layoutParams
        // The placeholder's height is set to the status bar height of this activity.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        placeholderView.setLayoutParams(layoutParams)
        val previewView = findViewById<PreviewView>(R.id.previewView)
        val cameraScan = DefaultCameraScan(this, previewView)
        this.cameraScan = cameraScan
        cameraScan.setOnScanResultCallback(this)
        cameraScan.setPlayBeep(true)
        cameraScan.setVibrate(true)
        cameraScan.startCamera()
    }

    override fun getTitleBarType(): Int {
        return 0
    }

    override fun onScanResultCallback(result: Result): Boolean {
        // Empty decoded text is ignored; nothing else checks the content before the jump.
        if (!TextUtils.isEmpty(result.getText())) {
            SchemeManager.startCommonJump(result.text)
        }
        return false
    }

    override fun onScanResultFailure() {

    }

    fun onClick(view: View) {
        when (view.id) {
            // Only the back icon is handled; taps on other views do nothing.
            R.id.ivLeft -> onBackPressed()
        }
    }
}
