/*
 * Stateless click handler for the custom ticket entry: logged-in users jump to
 * AppConfig.UNIAPP_CUSTOM_TICKET through SchemeManager, and everyone else is sent to login.
 */
package app.code.ui

import android.view.View
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.LoginHelper

object CustomTicketClick: View.OnClickListener {
    override fun onClick(v: View?) {
        if(UserInfoManager.isLogin()) {
            SchemeManager.startCommonJump(AppConfig.UNIAPP_CUSTOM_TICKET)
        } else {
            LoginHelper.startLogin()
        }
    }
}
