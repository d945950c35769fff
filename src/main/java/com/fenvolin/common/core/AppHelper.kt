/*
 * Reaches Android internals by reflection to list the process's activities and to manage the soft
 * keyboard around activity teardown. The ActivityThread object is read first, and
 * getActivitiesByReflect walks its activity records. processHideSoftInputOnActivityDestroy must be
 * called with isSave true before false, because the restore step only reads the mode that the save
 * step stored. Reflection failures are caught, so results may be empty or partial rather than
 * crashing.
 */
package com.fenvolin.common.core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.fenvolin.common.base.BaseApp

import java.util.LinkedList

object AppHelper {

    /**
     * Tries the static field first and falls back to the static method when that gives null,
     * including after an exception; both getters return null on any exception.
     */
    private val activityThread: Any?
        get() {
            val activityThread = activityThreadInActivityThreadStaticField
            return activityThread
                    ?: activityThreadInActivityThreadStaticMethod
        }

    /**
     * 获取 ActivityThread
     *
     * @return activityThread
     */
    private val activityThreadInActivityThreadStaticField: Any?
        get() {
            var activityThread: Any? = null
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val sCurrentActivityThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread")
                sCurrentActivityThreadField.isAccessible = true
                activityThread = sCurrentActivityThreadField.get(null)
            } catch (e: Exception) {
                ("getActivityThreadInActivityThreadStaticField: " + e.message)
            }

            return activityThread
        }

    /**
     * 获取 ActivityThread
     *
     * @return activityThread
     */
    private val activityThreadInActivityThreadStaticMethod: Any?
        get() {
            var activityThread: Any? = null
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val sCurrentActivityThreadMethod = activityThreadClass.getMethod("currentActivityThread")
                activityThread = sCurrentActivityThreadMethod.invoke(null)
            } catch (e: Exception) {
                ("getActivityThreadInActivityThreadStaticMethod: " + e.message)
            }

            return activityThread
        }

    fun fixSoftInputLeaks(activity: Activity) {
        fixSoftInputLeaks(activity.window)
    }

    fun getActivitiesByReflect(): List<Activity?> {
        val list: MutableList<Activity?> = LinkedList()
        var topActivity: Activity? = null
        try {
            // If both lookups failed, this is null and the !! throws, which the catch below turns
            // into an empty list.
            val activityThread = activityThread
            val mActivitiesField = activityThread!!.javaClass.getDeclaredField("mActivities")
            mActivitiesField.isAccessible = true
            val mActivities = mActivitiesField.get(activityThread)
            if (mActivities !is Map<*, *>)
                return list

            for (activityRecord in (mActivities as Map<Any, Any>).values) {
                val activityRecordClass = activityRecord.javaClass
                val activityField = activityRecordClass.getDeclaredField("activity")
                activityField.isAccessible = true
                val activity = activityField.get(activityRecord) as Activity
                // The first record whose paused flag is false becomes top, and paused records seen
                // before it keep their order. For records A (paused), B (not paused), C, the
                // result is B, A, C.
                if (topActivity == null) {
                    // lastest record
                    val pausedField = activityRecordClass.getDeclaredField("paused")
                    pausedField.isAccessible = true
                    if (!pausedField.getBoolean(activityRecord)) {
                        topActivity = activity
                    } else {
                        list.add(activity)
                    }
                } else {
                    list.add(activity)
                }
            }
        } catch (e: Exception) {
            ("getActivitiesByReflect: " + e.message)
        }

        // The list was created as a LinkedList, so this cast holds. A failure partway still
        // returns the activities collected so far.
        if (topActivity != null) {
            (list as LinkedList<Activity>).addFirst(topActivity)
        }
        return list
    }

    /**
     * isSave 为 true 时备份当前 softInputMode 并隐藏软键盘，否则延迟 100ms 还原备份的 softInputMode
     */
    fun processHideSoftInputOnActivityDestroy(activity: Activity, isSave: Boolean) {
        try {
            if (isSave) {
                // Stores the mode on the decor view under tag key -123, which the restore branch
                // reads back with the same key.
                val backupSoftInputMode = activity.window.attributes.softInputMode
                activity.window.decorView.setTag(-123, backupSoftInputMode)
                activity.window
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            } else {
                val restoreSoftInputMode = activity.window.decorView.getTag(-123) as? Int
                // Nothing is restored unless an earlier save call stored an Int under that tag.
                if (restoreSoftInputMode != null) {
                    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                        override fun run() {
                            try {
                                activity.window?.run {
                                    setSoftInputMode(restoreSoftInputMode)
                                }
                            } catch (e: Exception) {
                            }

                        }
                    }, 100)
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * 修复软键盘软键盘内存泄露问题
     */
    fun fixSoftInputLeaks(window: Window) {
        // BaseApp.appContext must already be set, or the !! throws. A null service returns without
        // touching any field.
        val imm = BaseApp.appContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                ?: return

        val leakViews = arrayOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")

        // Each field is tried on its own, so a name missing on the running platform is skipped by
        // the catch while the rest are still checked.
        for (leakView in leakViews) {
            try {
                val leakViewField = InputMethodManager::class.java.getDeclaredField(leakView)
                if (!leakViewField.isAccessible) {
                    leakViewField.isAccessible = true
                }

                val obj = leakViewField.get(imm) ?: continue

                if (obj is View) {

                    // Compares root views by identity, so only fields holding this window's views
                    // are cleared and views of other windows stay intact.
                    if (obj.rootView === window.decorView.rootView) {
                        // 对InputMethodManager对象的指定属性置空
                        leakViewField.set(imm, null)
                    }
                }
            } catch (t: Throwable) {
            }

        }
    }
}
