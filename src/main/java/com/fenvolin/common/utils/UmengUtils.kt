/*
 * Holds the analytics event ids as string constants. Each id is named after a screen or control:
 * bottom navigation tabs, real-time bus, ride code, ride rights, personal center, home page and
 * push clicks. Each constant's value is identical to its own name. onEvent takes one of these ids
 * and reads the app's distribution channel through WalleChannelReader, using BaseApp.baseApp.
 */
package com.fenvolin.common.utils

import android.text.TextUtils
import com.fenvolin.common.base.BaseApp
import com.meituan.android.walle.WalleChannelReader

/**
 * These are compile-time constants, so call sites inline the string. Changing a value changes the
 * event id that is reported; renaming only the constant does not.
 */
object UmengUtils {
    //乘车首页-实时公交
    const val Bottomnavigation_Realtimebus = "Bottomnavigation_Realtimebus"

    //推荐线路
    const val Realtimebus_Recommendedline = "Realtimebus_Recommendedline"

    //线路查询
    const val HomePage_Lineretrieval = "HomePage_Lineretrieval"

    //搜索历史
    const val Realtimebus_Searchhistory = "Realtimebus_Searchhistory"

    //附近站点
    const val Realtimebus_Nearbystations = "Realtimebus_Nearbystations"

    //我的收藏
    const val Realtimebus_Mycollection = "Realtimebus_Mycollection"

    //推荐线路-线路详情
    const val Realtimebus_Recommendedline_Line_details = "Realtimebus_Recommendedline_Line_details"

    //推荐线路-推荐详情
    const val Realtimebus_Recommendedline_Recommendation_details = "Realtimebus_Recommendedline_Recommendation_details"

    //实时公交-线路详情
    const val Realtimebus_Linedetails = "Realtimebus_Linedetails"

    //实时公交-线路详情页底部banner位
    const val Realtimebus_Linedetails_Bottombanner = "Realtimebus_Linedetails_Bottombanner"

    //乘车码 bottom
    const val Bottomnavigation_Ride = "Bottomnavigation_Ride"

    //乘车码-点击卡片
    const val Ride_Carddescription = "Ride_Carddescription"

    //乘车码-扫码乘车按钮
    const val Ride_Busbill = "Ride_Busbill"

    //乘车码-余额充值按钮
    const val Ride_Balancerecharge = "Ride_Balancerecharge"

    //乘车码-余额明细按钮
    const val Ride_Balancedetails = "Ride_Balancedetails"

    //乘车码-余额明细-提现申请
    const val Ride_Balancedetails_Cashwithdrawal = "Ride_Balancedetails_Cashwithdrawal"

    //乘车码-余额明细-明细
    const val Ride_Balancedetails_Detailed = "Ride_Balancedetails_Detailed"

    //乘车码-bottom
    const val Ride_Bottombanner = "Ride_Bottombanner"

    //扫码结果页面
    const val Ride_Scanningresultpage = "Ride_Scanningresultpage"

    //扫码结果页面bottom
    const val Ride_Scanningresultpage_Bottombanner = "Ride_Scanningresultpage_Bottombanner"

    //乘车权益 bottom
    const val Bottomnavigation_Riderights = "Bottomnavigation_Riderights"

    //乘车权益-活动详情
    const val Riderights_Activitydetails = "Riderights_Activitydetails"

    //服务 bottom
    const val Bottomnavigation_PersonalCenter = "Bottomnavigation_PersonalCenter"

    //个人信息-手机号码
    const val PersonalCenter_Personalinformation_Mobilenumber = "PersonalCenter_Personalinformation_Mobilenumber"

    //个人信息
    const val PersonalCenter_Personalinformation = "PersonalCenter_Personalinformation"
    //个人中心-我的订单按钮
    const val PersonalCenter_Myorder = "PersonalCenter_Myorder"

    //个人中心-我的卡包按钮
    const val PersonalCenter_Mycardbag = "PersonalCenter_Mycardbag"

    //个人中心-我的卡包-优惠券
    const val PersonalCenter_Mycardbag_Coupons = "PersonalCenter_Mycardbag_Coupons"

    //个人中心-意见反馈按钮
    const val PersonalCenter_Feedback = "PersonalCenter_Feedback"

    //个人中心-用户指南按钮
    const val PersonalCenter_Userguide = "PersonalCenter_Userguide"

    //个人中心-设置按钮
    const val PersonalCenter_Setup = "PersonalCenter_Setup"

    //个人中心-设置-关于我们页
    const val PersonalCenter_Aboutus = "PersonalCenter_Aboutus"

    //个人中心-设置-使用帮助页面
    const val PersonalCenter_setup_Usehelp = "PersonalCenter_setup_Usehelp"

    //个人中心-设置-服务热线页面
    const val PersonalCenter_setup_Servicehotline = "PersonalCenter_setup_Servicehotline"

    //首页 bottom
    const val Bottomnavigation_Homepage = "Bottomnavigation_Homepage"

    //首页信息通知
    const val HomePage_MessageNotification = "HomePage_MessageNotification"

    //首页消息通知-跳转
    const val HomePage_MessageNotification_Pushjump = "HomePage_MessageNotification_Pushjump"

    //push 统计
    const val PushClick = "PushClick"

    /**
     * BaseApp.baseApp must be set before this is called, or the !! throws a NullPointerException.
     */
    fun onEvent(eventId: String?) {
        // getChannel returns null when the APK carries no channel info, and TextUtils.isEmpty
        // counts null as empty, just like an empty string.
        TextUtils.isEmpty(WalleChannelReader.getChannel(BaseApp.baseApp!!))
    }
}
