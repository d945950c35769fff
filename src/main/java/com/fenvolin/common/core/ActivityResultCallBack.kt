package com.fenvolin.common.core

import android.content.Intent

/**
 * Result of a screen started with a callback (BaseActivity / BaseFragment startActivityForResult).
 */
fun interface ActivityResultCallBack {
    /**
     * resultCode is as the started screen set it; data may be null.
     */
    fun onActivityResult(resultCode: Int, data: Intent?)
}
