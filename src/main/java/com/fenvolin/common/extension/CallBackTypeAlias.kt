/*
 * Declares shared callback type names. Some are Kotlin function types for confirm, navigation and
 * item actions, and others alias Android listener interfaces for click and switch handlers.
 */
package com.fenvolin.common.extension

import android.view.View
import android.widget.CompoundButton

typealias ConfirmBlock = (flag: Boolean) -> Unit

typealias CloseBlock = (flag: Boolean) -> Unit

typealias LaunchSetting = () -> Unit

typealias GotoPermissionSetting = () -> Unit


typealias Logout = () -> Unit


typealias Passcheck = () -> Unit


typealias Back = () -> Unit


typealias Invoke = () -> Unit

typealias Recard = (Int) -> Unit

typealias Fix = (Int) -> Unit

typealias DelResource = (String) -> Unit

typealias DelTemporaryResource = (Int) -> Unit

typealias Next = (String) -> Unit


/**
 * These six aliases all name View.OnClickListener, so a value of one is accepted wherever another
 * is expected.
 */
typealias ForgetBlock = View.OnClickListener

typealias BackBlock = View.OnClickListener

typealias AllOrderBlock = View.OnClickListener

typealias LogOutBlock = View.OnClickListener

typealias RefreshBlock = View.OnClickListener

typealias BufferBlock = View.OnClickListener

typealias SwitchBlock = CompoundButton.OnCheckedChangeListener


/**
 * ScanBlock aliases Back, so it is also () -> Unit.
 */
typealias ScanBlock = Back


typealias MenuContent = (String, Int) -> View

typealias OnItemClick = (View, Int) -> Unit

typealias Click = (View) -> Unit//点击事件

typealias ClickInt = (Int) -> Unit//点击事件
