package com.fenvolin.common.utils

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.extension.radiusBg

/**
 * 描述：Toast统一管理类
 */
object ToastUtil {

    private val toast: Toast? = null

    private fun showImpl(msg: String?, duration: Int) {
        // On a thread without a Looper, the Toast is created and shown on the main thread instead,
        // so the calling thread returns at once.
        if (Looper.myLooper() == null) {
            Handler(Looper.getMainLooper()).post { showSingleToast(msg, duration) }
        } else {
            showSingleToast(msg, duration)
        }
    }

    /**
     * 显示的Toast
     *
     * @param msg Toast文字
     * @param duration 时间
     */
    private fun showSingleToast(msg: String?, duration: Int) {
        // Null and empty messages are dropped without showing anything.
        if (msg == null || msg.isNullOrEmpty()) {
            return
        }

        if (toast == null) {
            val newToast = Toast.makeText(BaseApp.appContext, msg,
                    if (duration == Toast.LENGTH_SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
            // On newer platforms a text toast may have no view, and then no styling is applied.
            newToast.view?.apply {
                // Gives a translucent dark background with a radius of 6, 12px padding and white
                // message text.
                radiusBg(Color.parseColor("#50000000"), 6)
                minimumHeight = 12.getPx()
                this.setPadding(12.getPx(), 12.getPx(), 12.getPx(), 12.getPx())
                this.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
            }
            newToast.show()
        } else {
            toast.setText(msg)
        }
    }

    /**
     * 短时间显示toast
     *
     * @param msgRes 要Toast的文字
     */
    fun showShort(msgRes: Int) {
        // Throws if BaseApp.baseApp has not been set yet.
        val msg = BaseApp.baseApp!!.resources.getString(msgRes)
        showShort(msg)
    }

    /**
     * 短时间显示toast
     *
     * @param msg 要Toast的文字
     */
    fun showShort(msg: String?) {
        showImpl(msg, Toast.LENGTH_SHORT)
    }

    /**
     * 长时间显示toast
     *
     * @param msgRes 要Toast的文字
     */
    fun showLong(msgRes: Int) {
        val msg = BaseApp.baseApp!!.resources.getString(msgRes)
        showLong(msg)
    }

    /**
     * 长时间显示toast
     *
     * @param msg 要Toast的文字
     */
    fun showLong(msg: String?) {
        showImpl(msg, Toast.LENGTH_LONG)
    }
}
