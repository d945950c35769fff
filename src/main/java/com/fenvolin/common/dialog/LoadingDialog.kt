/*
 * Shows a small, fixed-size loading dialog with a title and an image that spins without end while
 * its view exists. The Builder or setTitle stores the title on the dialog before the view is
 * built. onViewCreated then copies the title into the binding and starts the rotation, and
 * onDestroyView clears it.
 */
package com.fenvolin.common.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.fenvolin.common.R
import com.fenvolin.common.databinding.DialogCommonLoadingBinding
import com.fenvolin.common.extension.px

class LoadingDialog: BaseDialog<DialogCommonLoadingBinding>() {

    override fun getLayout(): Int = R.layout.dialog_common_loading

    /**
     * This default title stays unless a non-null title is supplied. It is read only once, in
     * onViewCreated.
     */
    private var mTitle: String = "加载中"

    class Builder:BaseDialog.BaseBuilder<LoadingDialog,Builder>(){

        private var mTitle:String? = null
        fun setTitle(title:String): Builder {
            mTitle = title
            return this
        }
        /**
         * Only a non-null title overrides the default, so an empty string still replaces it.
         */
        override fun create(): LoadingDialog =LoadingDialog().also {
            if(mTitle!=null){
                it.setTitle(mTitle!!)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The size is fixed at 140.px by 140.px regardless of how long the title is.
        this.setWidth(140.px)
        this.setHeight(140.px)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the infinite rotation that onViewCreated started on this image.
        mBinding!!.loadingImage.clearAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding!!.tvTitle.text = mTitle
        // 指定一个旋转动画
        val rotateAnimation = RotateAnimation(
            0f, // 起始角度为0度
            360f, // 结束角度为360度
            Animation.RELATIVE_TO_SELF, 0.5f, // 围绕X轴的旋转中心点在中心
            Animation.RELATIVE_TO_SELF, 0.5f // 围绕Y轴的旋转中心点在中心
        )

        rotateAnimation.interpolator = LinearInterpolator() // 使用线性插值器确保匀速旋转
        rotateAnimation.repeatCount = Animation.INFINITE // 无限重复
        rotateAnimation.duration = 1000 // 设置动画持续时间（以毫秒为单位）
        rotateAnimation.fillAfter = true // 保持动画结束后的状态

        mBinding!!.loadingImage.startAnimation(rotateAnimation)
    }

    /**
     * This only takes effect if called before onViewCreated, because the title view is filled just
     * once there.
     */
    fun setTitle(title:String){
        mTitle = title
    }

}
