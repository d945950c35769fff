package com.fenvolin.common.extension

import android.util.Log
import com.fenvolin.common.constants.AppConfig

/**
 * Debug log, written only in debug builds; the tag defaults to the caller's class name.
 */
fun Any.d(msg: Any? = this, tag: String = javaClass.simpleName) {
    if (AppConfig.IS_DEBUG) Log.d(tag, msg.toString())
}

/**
 * Error log; called on a Throwable (ex.e()) it logs that throwable, on a String (msg.e()) that text.
 */
fun Any.e(msg: Any? = this, tag: String = javaClass.simpleName) {
    // Always logged, unlike d(); the throwable is passed only when the receiver is one.
    Log.e(tag, msg.toString(), this as? Throwable)
}

/** dp value to px */
val Int.px: Int
    get() = getPx()
