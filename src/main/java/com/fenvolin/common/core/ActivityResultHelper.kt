/*
 * Starts an activity for result with a callback from any Activity. A BaseActivity handles the
 * request itself; any other activity gets a headless ResultHelperFragment, found or added under
 * one fixed tag, which issues it.
 */
package com.fenvolin.common.core

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager
import android.content.Intent

import com.fenvolin.common.base.BaseActivity

object ActivityResultHelper {

    fun startActivityForResult(activity: Activity, intent: Intent, callBack: ActivityResultCallBack) {
        if (activity is BaseActivity) {
            activity.startActivityForResult(intent, callBack)
        } else {
            val fm = activity.fragmentManager
            var fragment = fm.findFragmentByTag("ResultHelperFragment") as ResultHelperFragment?
            if (fragment == null) {
                fragment = ResultHelperFragment()
                fm.beginTransaction()
                        .add(fragment, "ResultHelperFragment")
                        .commit()
                // Runs the add at once so the fragment is attached before startActivityForResult
                // is called on it; later calls find the same fragment by its tag and reuse it.
                fm.executePendingTransactions()
            }
            fragment.startActivityForResult(intent, callBack)
        }

    }
}
