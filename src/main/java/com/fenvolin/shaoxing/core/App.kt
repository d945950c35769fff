/*
 * Initializes MMKV before the base application's own startup runs, and exposes the base exit
 * routine statically.
 */
package com.fenvolin.shaoxing.core

import com.fenvolin.common.base.BaseApp
import com.tencent.mmkv.MMKV

class App : BaseApp() {

    companion object {

        fun exitApp() {
            BaseApp.exitApp()
        }
    }

    override fun onCreate() {
        MMKV.initialize(this)
        super.onCreate()
    }
}
