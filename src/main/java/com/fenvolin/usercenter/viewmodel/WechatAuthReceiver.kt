/*
 * Handles one local authorization broadcast and, on success with a non-empty code, starts
 * third-party authentication with channel type 2.
 */
package com.fenvolin.usercenter.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class WechatAuthReceiver : BroadcastReceiver() {

    /**
     * Must be set before a successful matching broadcast arrives, or onReceive throws.
     */
    lateinit var viewModel: UserViewModel

    override fun onReceive(context: Context, intent: Intent) {
        if (TextUtils.equals(intent.action, "WX_AUTH_ACTION")) {
            val code = intent.getStringExtra("WX_AUTH_CODE") ?: ""
            // A missing error code defaults to -1, so only an explicit 0 counts as success.
            if (intent.getIntExtra("WX_AUTH_ERROR_CODE", -1) == 0) {
                if (!TextUtils.isEmpty(code)) viewModel.authenticateThird(code, "", 2)
            }
        }
        // Runs for any broadcast, matching or not, so the receiver handles at most one.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }
}
