package com.fenvolin.common.core

import android.app.Fragment
import android.content.Intent
import android.util.SparseArray

/**
 * Headless fragment through which ActivityResultHelper starts a screen for its result on an activity
 * that is no BaseActivity, and hands the result to the callback.
 */
@Suppress("DEPRECATION")
class ResultHelperFragment : Fragment() {
    private val callBacks = SparseArray<ActivityResultCallBack>()
    private var nextRequestCode = 1

    fun startActivityForResult(intent: Intent, callBack: ActivityResultCallBack) {
        // Codes count up from 1 per fragment, so each pending request has its own code.
        val requestCode = nextRequestCode++
        callBacks.put(requestCode, callBack)
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callBacks.get(requestCode)?.onActivityResult(resultCode, data)
        // Removed after delivery; a code without a callback is ignored.
        callBacks.remove(requestCode)
    }
}
