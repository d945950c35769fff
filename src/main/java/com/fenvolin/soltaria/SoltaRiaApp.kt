/*
 * Module-level Application subclass; onCreate only runs BaseApp's startup.
 */
package com.fenvolin.soltaria

import com.fenvolin.common.base.BaseApp

/**
 * 模块自己的application
 */
class SoltaRiaApp : BaseApp() {
    override fun onCreate() {
        super.onCreate()
    }

}
