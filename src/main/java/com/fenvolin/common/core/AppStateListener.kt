package com.fenvolin.common.core

import android.app.Activity

/**
 * Callbacks for whole-app visibility changes; each one receives the activity that triggered the
 * change.
 */
interface AppStateListener {

    /**
     * 应用由后台切换到前台时回调
     *
     * @param activity
     */
    fun onAppForeground(activity: Activity)

    /**
     * 应用由前台到后台时回调
     *
     * @param activity
     */
    fun onAppBackground(activity: Activity)

    /**
     * 应用退出之前回调
     */
    fun onAppPreExit()
}
