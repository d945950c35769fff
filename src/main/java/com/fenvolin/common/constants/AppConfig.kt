/*
 * Compile-time constants: the debug switch, H5 page addresses built on one host, uniapp page
 * addresses built on two scheme prefixes, native route names, and the values of the refresh and
 * reminder settings. Being const, they are inlined at each use.
 */
package com.fenvolin.common.constants

import com.fenvolin.common.route.RouteConfig

/**
 * App-wide switches, page addresses and setting values.
 */
object AppConfig {
    /**
     * While false, the d() debug log writes nothing.
     */
    const val IS_DEBUG = false

    private const val H5 = "https://h5.transit.example"
    /**
     * Each prefix ends in page=, so the page path appended below becomes that parameter's value.
     */
    private const val UNIAPP_BUS = "shaoxing://uniapp?appId=__UNI__20E1901&page="
    private const val UNIAPP_USER = "shaoxing://uniapp?appId=__UNI__48FDF0B&page="

    const val USER_PROTOCOL = "$H5/protocol/user.html"
    const val PRIVACY_PROTOCOL = "$H5/protocol/privacy.html"
    const val ABOUT_US_URL = "$H5/about.html"
    const val USER_GUIDE = "$H5/guide.html"
    const val APP_LINE_URL = "$H5/line/mine.html?from=app"
    /**
     * This address is not built on H5.
     */
    const val APP_LINE_URL_DEV = "https://h5-dev.transit.example/line/mine.html?from=app"
    const val APP_SHARE_URL = "$H5/share.html"
    const val RECHARGERULE = "$H5/protocol/recharge.html"
    /**
     * It ends in activityId=, so a caller appends the id.
     */
    const val activity_Rule = "$H5/activity/rule.html?activityId="

    const val UNIAPP_CUSTOM_BUS = "${UNIAPP_BUS}pages/index/index"
    const val UNIAPP_CUSTOM_TICKET = "${UNIAPP_BUS}pages/ticket/index"
    const val UNIAPP_CUSTOM_LINE_COLLECTION = "${UNIAPP_BUS}pages/collection/index"
    const val UNIAPP_RIDE_RODER = "${UNIAPP_USER}pages/order/index"
    const val UNIAPP_MY_ADDRESS = "${UNIAPP_USER}pages/address/index"
    const val Ride_Ticket = "${UNIAPP_USER}pages/ticket/index"
    const val RIDE_HISTORY_INDEX = "${UNIAPP_USER}pages/ride/history"
    const val SUGGESTION_SUBMIT = "${UNIAPP_USER}pages/suggestion/index"
    const val APPLYINVOICE = "${UNIAPP_USER}pages/invoice/index"

    /**
     * These reuse the RouteConfig names, so the two cannot drift apart.
     */
    const val NATIVE_MAIN_TAB = RouteConfig.MainActivity
    const val NATIVE_BindIDCard = RouteConfig.BindIDCardActivity

    /** tab shown first on the main screen */
    const val DEFAULT_MAIN_PAGE_TAB_2 = 2

    /** real-time refresh, in seconds; NONE refreshes by hand */
    const val USERCENTER_AUTO_SETTING_NONE = 0
    /**
     * Seconds between refreshes.
     */
    const val USERCENTER_AUTO_SETTING_10 = 10
    const val USERCENTER_AUTO_SETTING_15 = 15

    /** arrival reminder, in stations ahead */
    const val USERCENTER_REMIND_AHEAD_0 = 0
    /**
     * The number of stations before the stop at which the reminder fires.
     */
    const val USERCENTER_REMIND_AHEAD_1 = 1
    const val USERCENTER_REMIND_AHEAD_2 = 2
    const val USERCENTER_REMIND_AHEAD_3 = 3
}
