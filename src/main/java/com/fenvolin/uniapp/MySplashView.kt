/*
 * Supplies the view shown while a mini-program starts: a white FrameLayout with a ProgressBar
 * sized to its content and centred by the layout params' gravity. appId is not read, so every
 * mini-program gets the same view.
 */
package com.fenvolin.uniapp

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import io.dcloud.feature.sdk.UniMPActivity

/**
 * Start view shown while a mini-program opens: a progress wheel on white.
 */
class MySplashView : UniMPActivity.SplashView {

    override fun getSplashView(context: Context, appId: String): View =
        FrameLayout(context).apply {
            setBackgroundColor(Color.WHITE)
            addView(ProgressBar(context), FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
}
