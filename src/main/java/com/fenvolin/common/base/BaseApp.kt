/*
 * Tracks every activity through the application's lifecycle callbacks, keeps them in a list
 * ordered most recent first, and works out from start and stop counts whether the app is in the
 * foreground. Foreground and background changes, and the exit step, are passed to registered
 * AppStateListener objects. onCreate must run first: it publishes the static baseApp and
 * appContext, creates the listener list and registers the callbacks. exitApp in the companion
 * notifies listeners, finishes activities and kills the process after a short delay on the
 * main-thread handler.
 */
package com.fenvolin.common.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.AppHelper
import com.fenvolin.common.core.AppStateListener
import com.ashokvarma.gander.Gander
import com.ashokvarma.gander.persistence.GanderPersistence
import java.util.ArrayList
import java.util.LinkedList

open class BaseApp : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Index 0 holds the activity most recently created, started or resumed; setTopActivity keeps
     * this order and onActivityDestroyed drops entries.
     */
    private val mActivityList: LinkedList<Activity> = LinkedList()
    /**
     * Null until onCreate creates it; every access uses !!, so registering a listener before
     * onCreate throws.
     */
    private var mAppStateListeners: MutableList<AppStateListener>? = null
    private var mIsBackground = false
    /**
     * Counts started activities not stopped by a configuration change; reaching zero or below in
     * onActivityStopped marks the app as background.
     */
    private var mForegroundCount = 0
    /**
     * Goes negative when an activity stops for a configuration change, so the restarted instance's
     * onActivityStarted pays that back here instead of adding to mForegroundCount.
     */
    private var mConfigCount = 0
    /**
     * Bound to the main looper, so tasks posted here run on the UI thread.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Walks the copied list from the front and returns the first activity that is neither
     * finishing nor destroyed, or null when there is none.
     */
    val topActivity: Activity?
        get() {
            val activityList = activityList
            for (activity in activityList) {
                if (isActivityAlive(activity)) {
                    return activity
                }
            }
            return null
        }

    /**
     * 获取应用程序所有的 Activity
     */
    val activityList: List<Activity>
        get() {
            // Returns a copy, so callers can iterate while lifecycle callbacks change the backing
            // list; when that list is empty it is first filled from
            // AppHelper.getActivitiesByReflect with nulls dropped.
            return if (!mActivityList.isEmpty()) {
                LinkedList<Activity>(mActivityList)
            } else {
                val reflectList: List<Activity> = AppHelper.getActivitiesByReflect().filterNotNull()
                mActivityList.addAll(reflectList)
                LinkedList<Activity>(mActivityList)
            }
        }
    val isAppForeground: Boolean
        get() = !mIsBackground

    override fun onCreate() {
        super.onCreate()
        baseApp = this
        appContext = applicationContext
        mAppStateListeners = ArrayList()
        registerActivityLifecycleCallbacks(this)
        if (AppConfig.IS_DEBUG) {
            ARouter.openLog()
            ARouter.openDebug()
            //调试模式下的辅助工具初始化
            Gander.setGanderStorage(GanderPersistence.getInstance(this))
            Gander.addAppShortcut(this)
        }
        ARouter.init(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setTopActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // While the app is in the background the top activity is not moved here; onActivityResumed
        // moves it and flips the state.
        if (!mIsBackground) {
            setTopActivity(activity)
        }
        // Example rotation: the stop with isChangingConfigurations set takes mConfigCount to -1
        // and leaves mForegroundCount at 1; the new instance's start brings mConfigCount back to
        // 0, so mForegroundCount stays 1 and no background event fires.
        if (mConfigCount < 0) {
            ++mConfigCount
        } else {
            ++mForegroundCount
        }
    }

    override fun onActivityResumed(activity: Activity) {
        setTopActivity(activity)
        // Foreground listeners are called only on the change from background, not on every resume.
        if (mIsBackground) {
            mIsBackground = false
            callAppStates(activity, true)
        }
        AppHelper.processHideSoftInputOnActivityDestroy(activity, false)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (activity.isChangingConfigurations) {
            --mConfigCount
        } else {
            --mForegroundCount
            // Fires onAppBackground with the activity whose stop brought the count to zero or
            // below.
            if (mForegroundCount <= 0) {
                mIsBackground = true
                callAppStates(activity, false)
            }
        }
        AppHelper.processHideSoftInputOnActivityDestroy(activity, true)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        mActivityList.remove(activity)
        AppHelper.fixSoftInputLeaks(activity)
    }

    private fun isActivityAlive(activity: Activity?): Boolean {
        return (activity != null && !activity.isFinishing
                && !activity.isDestroyed)
    }

    /**
     * 设置栈顶的Activity
     */
    private fun setTopActivity(activity: Activity) {
        if (mActivityList.contains(activity)) {
            if (mActivityList.first != activity) {
                mActivityList.remove(activity)
                mActivityList.addFirst(activity)
            }
        } else {
            mActivityList.addFirst(activity)
        }
    }

    /**
     * 注册App状态监听
     */
    fun registerAppListener(appStateListener: AppStateListener) {
        // Duplicate registrations are ignored, so each listener gets one call per event.
        if (!mAppStateListeners!!.contains(appStateListener)) {
            mAppStateListeners!!.add(appStateListener)
        }
    }

    /**
     * 取消注册App状态监听
     */
    fun unregisterAppListener(appStateListener: AppStateListener) {
        mAppStateListeners!!.remove(appStateListener)
    }

    private fun callAppPreExit() {
        if (mAppStateListeners!!.isEmpty()) {
            return
        }
        for (listener in mAppStateListeners!!) {
            listener.onAppPreExit()
        }
    }

    private fun callAppStates(activity: Activity, isForeground: Boolean) {
        if (mAppStateListeners!!.isEmpty()) {
            return
        }
        for (listener in mAppStateListeners!!) {
            if (isForeground) {
                listener.onAppForeground(activity)
            } else {
                listener.onAppBackground(activity)
            }
        }
    }

    private fun unregisterAllAppListener() {
        mAppStateListeners!!.clear()
    }

    private fun finishAllActivities() {
        for (activity in activityList) {
            activity.finish()
        }
    }

    /**
     * Listeners are told first and cleared before the activities are finished, so the stop
     * callbacks those finishes trigger find no listeners to notify.
     */
    open fun preExit() {
        callAppPreExit()
        unregisterAllAppListener()
        finishAllActivities()
    }

    fun runOnUIThread(task: Runnable) {
        runOnUIThreadDelay(task,0)
    }

    /**
     * Negative delays are clamped to zero, so the task is posted at once; the delay is in
     * milliseconds, as Handler.postDelayed takes it.
     */
    fun runOnUIThreadDelay(task: Runnable, delays: Int) {
        var delays = delays
        if (delays < 0) {
            delays = 0
        }
        mHandler.postDelayed(task, delays.toLong())
    }

    companion object {
        /***
         * 是否是debug
         ***/
        var isDebug = false

        /***app context***/
        @JvmStatic
        lateinit var appContext: Context
            private set

        /***app application***/
        @JvmStatic
        var baseApp: BaseApp? = null
            private set
        private val LOCK = Any()

        /***
         * 退出app，并释放内存
         ***/
        fun exitApp() {
            // If onCreate has not run, baseApp!! throws, and the catch only prints the stack
            // trace, so nothing is exited.
            try {
                val app = baseApp!!
                app.preExit()
                // The kill is posted 300 ms after preExit has asked the activities to finish; just
                // before it, all other pending callbacks and messages on that handler are removed.
                app.runOnUIThreadDelay(Runnable {
                    app.mHandler.removeCallbacksAndMessages(null)
                    Process.killProcess(Process.myPid())
                }, 300)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
