/*
 * Opens the app's tab screen at tab position 2 through SchemeManager when the ride-code view is
 * tapped.
 */
package com.fenvolin.soltaria.activity

import android.view.View
import com.fenvolin.common.manager.SchemeManager

object TabJumpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        SchemeManager.startCommonJump("/app/tab", false,
            mapOf("navTabPosition" to 2))
    }
}
