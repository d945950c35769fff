/*
 * Route path strings for the app's pages, plus the key strings for values handed to those pages.
 * Each path is built at compile time from one private first-level prefix and a page segment, so
 * MainActivity becomes "/app/tab" and BalanceRechargeActivity becomes "/code/rechargeIndex". No
 * state or logic lives here; pairing works only while sender and receiver use the same constant.
 */
package com.fenvolin.common.route

/**
 * Every member is const, so each use is inlined into the caller at compile time, and changing a
 * value means recompiling the code that uses it.
 */
object RouteConfig {
    /**
     * 一级目录
     */
    private const val app = "/app"
    /**
     * Prefix for account pages: settings, login, identity and real-name flows, ID card, bank card
     * and invoice. For example, SettingActivity becomes "/user_center/setting", so a constant's
     * name and its last segment need not match.
     */
    private const val user_center = "/user_center"
    /**
     * Prefix for bus pages: stations, vehicles, searches, addresses, map point picking, line
     * details and route planning. LineDetailActivity becomes "/bus_live/lineDetail".
     */
    private const val bus_live = "/bus_live"
    private const val renteVo = "/bus_line_plan"
    /**
     * Prefix for card and balance pages, whose segments mix styles, such as "/code/balanceList",
     * "/code/balanceauditactivity" and "/code/BalanceRecordActivity". Take them as written rather
     * than deriving them from constant names.
     */
    private const val code="/code"
    /**
     * Used only by TranslucentActivity, giving "/common/TranslucentActivity".
     */
    private const val common="/common"
    /**
     * Used only by WebViewActivity, giving "/webview/webview".
     */
    private const val webview="/webview"
    /**
     * 统一解码二维码页面
     */
    const val TranslucentActivity = "$common/TranslucentActivity"
    /**
     * 启动页面
     */
    const val LauncherActivity = "$app/LauncherActivity"
    /**
     * app tab页面
     */
    const val MainActivity = "$app/tab"

    /**
     * unity页面
     */
    const val UnityMainActivity = "$app/UnityMainActivity"

    /**
     * 更多页
     */
    const val MoreBtnActivity = "$app/more"

    /**
     * 广告页面
     */
    const val AdInfoActivity = "$app/AdInfoActivity"

    /**
     * 消息通知页面
     */
    const val NoticeActivity = "$app/messageList"

    /**
     * 新闻轮播
     */
    const val NewsActivity = "$app/news"

    /**
     * 设置界面
     */
    const val SettingActivity = "$user_center/setting"

    /**
     * 登录
     */
    const val LoginActivity = "$user_center/LoginActivity"

    /**
     * 优惠券页面
     */
    const val CouponListActivity = "$user_center/CouponListActivity"

    /**
     * 引导页
     */
    const val UserGuideActivity = "$user_center/UserGuideActivity"

    /**
     * 登录帮助页面
     */
    const val LoginRegisterHelpActivity = "$user_center/LoginRegisterHelpActivity"
    /**
     * 首页设置
     */
    const val MainPageSettingActivity = "$user_center/MainPageSettingActivity"

    /**
     * 关于
     */
    const val AboutActivity = "$user_center/AboutActivity"

    /**
     * 修改密码
     */
    const val ModifyPasswordActivity = "$user_center/ModifyPasswordActivity"

    /**
     * 用户信息
     */
    const val UserInfoActivity = "$user_center/myInfo"
    /**
     * 实名展示
     */
    const val IdentityInfoActivity = "$user_center/IdentityInfoActivity"

    /**
     * 注销账号
     */
    const val UnRegisterActivity = "$user_center/deleteAccount"

    /**
     * 实名信息完善
     */
    const val RealNameCompleteActivity = "$user_center/RealNameCompleteActivity"

    /**
     * 实名认证
     */
    const val RealNameAuthActivity = "$user_center/RealNameAuthActivity"
    /**
     * 实名信息确认
     */
    const val RealNameConfirmActivity = "$user_center/RealNameConfirmActivity"

    /**
     * 实名认证核身
     */
    const val VerifyActivity="$user_center/VerifyActivity"

    /**
     * 修改地址信息
     */
    const val ChangeLocationActivity = "$user_center/ChangeLocationActivity"

    /**
     * desc：更换身份证上的地址
     */
    const val MockSearchPoiActivity = "$user_center/MockSearchPoiActivity"

    /**
     * 身份证信息
     */
    const val IDCardActivity = "$user_center/IDCardActivity"

    /**
     * 身份证号
     */
    const val BindIDCardActivity = "$user_center/BindIDNumber"

    /**
     * 用户卡片
     */
    const val UserCardActivity = "$user_center/UserCardActivity"

    /**
     * 用户银行卡卡包
     */
    const val UserBankCardActivity = "$user_center/UserBankCardActivity"

    /**
     * 开发票
     */
    const val ApplyInvoiceActivity = "$user_center/ApplyInvoiceActivity"

    /**
     * 个人卡协议
     */
    const val SelfCardProtocolActivity = "$user_center/SelfCardProtocolActivity"

    /**
     * 卡片详情
     */
    const val CardDetailActivity = "$code/cardDetail"

    /**
     * 我的钱包
     */
    const val BalanceListActivity = "$code/balanceList"
    /**
     * 余额页面
     */
    const val BalanceDetailActivity = "$code/balanceDetail"
    /**
     * 新余额页面
     */
    const val BalanceDetailNewActivity = "$code/balanceDetailNew"
    /**
     * 审核中界面
     */
    const val BalanceAuditActivity = "$code/balanceauditactivity"
    /**
     * 充值
     */
    const val BalanceRechargeActivity = "$code/rechargeIndex"
    /**
     * 退余额列表
     */
    const val BalanceRefundActivity = "$code/withdrawIndex"
    /**
     * 提交成功
     */
    const val BalanceRefundResultActivity = "$code/withdrawResult"
    /**
     * 金额充值完成
     */
    const val BalanceRechargeResultActivity = "$code/BalanceRechargeResultActivity"
    /**
     * 金额明细流水
     */
    const val BalanceRecordActivity = "$code/BalanceRecordActivity"
    /**
     * 金额流水详情
     */
    const val BalanceRecordDetailActivity = "$code/BalanceRecordDetailActivity"

    /**
     * 网页
     */
    const val WebViewActivity = "$webview/webview"

    /**
     * 附近公交站
     */
    const val NearByStationActivity = "$bus_live/NearByStationActivity"

    /**
     * 站点详情
     */
    const val StationDetailActivity = "$bus_live/stopDetail"

    /**
     * 车辆信息
     */
    const val CarInfoActivity = "$bus_live/CarInfoActivity"

    /**
     * 查询车辆
     */
    const val SearchCarNoActivity = "$bus_live/SearchCarNoActivity"

    /**
     * 搜索线路-站点
     */
    const val BusTripSearchActivity = "$bus_live/BusTripSearchActivity"

    /**
     * poi地址搜索
     */
    const val PoiSearchActivity = "$bus_live/PoiSearchActivity"

    /**
     * 常用地址
     */
    const val CommonlyAddressActivity = "$bus_live/addressList"
    /**
     * 地址添加
     */
    const val AddressEditActivity = "$bus_live/selectPoint"

    /**
     * 通用poi地址搜索
     */
    const val CommonPoiSearchActivity = "$bus_live/CommonPoiSearchActivity"
    /**
     * 地图定位选点页面
     */
    const val MapLocationPickActivity = "$bus_live/mapSelectPoint"


    /**
     * 公交列表
     */
    const val OnTimeBusActivity = "$bus_live/realtimeBus"

    /**
     * 公交路线详情页面
     */
    const val LineDetailActivity = "$bus_live/lineDetail"
    /**
     * 已收藏Activity
     */
    const val LineCollectActivity = "$bus_live/collection"

    /**
     * 路线规划
     */
    const val RenteVoActivity = "$bus_live/RenteVoActivity"
    /**
     * 路线规划结果
     */
    const val RenteVoResultActivity = "$bus_live/RenteVoResultActivity"
    /**
     * 路线规划结果详情
     */
    const val RenteVoDetailActivity = "$bus_live/routeDetail"

    /**
     * Reached as RouteConfig.Params.EXTRA_BUS_LIST with no instance. The value, not the name, is
     * the key, so EXTRA_CURRENT_INDEX holds "current_info" and EXTRA_ROUTE_PARAMS holds
     * "route_params_map". No two values here are equal, and a new key must keep them distinct or
     * the two keys would address the same entry.
     */
    interface Params {
        /**
         * An interface body cannot hold const properties, so the constants sit in its companion
         * object, which is reachable through the interface name.
         */
        companion object {
            /**
             *公交公司列表
             */
            const val EXTRA_BUS_LIST = "bus_list"
            /**
             * Value "bus_id"; it sits in the bus-company group with EXTRA_BUS_LIST.
             */
            const val EXTRA_BUS_ID = "bus_id"
            /**
             * 当前界面信息
             */
            const val EXTRA_CURRENT_INDEX = "current_info"

            /**
             * 公交路线信息
             */
            const val EXTRA_LINE_INFO = "line_info"

            /**
             * 用于匹配第一次搜索线路
             */
            const val EXTRA_LINE_NAME = "line_name"

            /**
             * 站点信息
             */
            const val EXTRA_STATION_INFO = "station_info"

            /**
             * 站点id
             */
            const val EXTRA_STATION_ID = "station_id"

            /**
             * 站点名字
             */
            const val EXTRA_STATION_NAME = "station_name"
            /**
             * 搜索线路id
             */
            const val EXTRA_LINE_ID = "line_id"
            /**
             * 搜索查询Demo Tab类型
             */
            const val EXTRA_BUS_QUERY_TAB_INDEX="bus_query_tab_index"
            /**
             * 查询线路到站名
             */
            const val EXTRA_ARRIVE_NAME="arrive_name"
            /**
             * 查询线路出发站名
             */
            const val EXTRA_DEPART_NAME="depart_name"

            /**
             * Value "news_detail"; from here on the values are snake_case except the two tab keys
             * below.
             */
            const val EXTRA_NEWS_DETAIL="news_detail"

            /**
             * Value "web_view_url", the first of three keys sharing the web_view_ prefix.
             */
            const val EXTRA_WEB_VIEW_URL="web_view_url"

            const val EXTRA_WEB_VIEW_TITLE="web_view_title"
            /**
             * Value "web_view_html", separate from the URL key, so HTML text and an address travel
             * under different keys.
             */
            const val EXTRA_WEB_VIEW_HTML="web_view_html"

            /**
             * These values are camelCase ("navTabPosition", "navTabUrl"), unlike the snake_case
             * keys around them, so they cannot be rebuilt from the constant names.
             */
            const val EXTRA_MAIN_TAB_POSITION="navTabPosition"
            const val EXTRA_MAIN_TAB_URL="navTabUrl"
            /**
             * 实名认证
             */
            const val EXTRA_REAL_NAME_INFO="real_name_info"
            /**
             * "real_name_name", "real_name_id" and "real_name_for_invoice" extend the real-name
             * group that "real_name_info" begins.
             */
            const val EXTRA_REAL_NAME_NAME="real_name_name"
            const val EXTRA_REAL_NAME_ID="real_name_id"
            const val EXTRA_REAL_NAME_FOR_INVOICE="real_name_for_invoice"

            /**
             * 钱包退款
             */
            const val EXTRA_REFUND_CHANNEL_ID="refund_channel_id"
            /**
             * Value "refund_account_id", paired with "refund_channel_id" in the refund group.
             */
            const val EXTRA_REFUND_ACCOUNT_ID="refund_account_id"
            /**
             * code余额页面  获取充值序号等
             */
            const val EXTRA_CODE_BALANCE="extra_code_balance"
            /**
             * 地图地址信息
             */
            const val EXTRA_MAP_LOCATION_PICK_TYPE="map_location_pick_type"

            /**
             * Value "map_location_pick_result"; it shares the map_location_pick_ prefix with the
             * type key above.
             */
            const val EXTRA_MAP_LOCATION_PICK_RESULT="map_location_pick_result"
            /**
             * 常用地址
             */
            const val EXTRA_COMMONLY_ADDRESS="commonly_address"

            /**
             * 地址添加时返回结果
             */
            const val EXTRA_COMMONLY_ADDRESS_PICK_RESULT="commonly_address_pick_result"

            /**
             * 添加类型，主要区分 公司，家，常用 地址，和剩余地址类型
             */
            const val EXTRA_COMMONLY_ADDRESS_PICK_TYPE="commonly_address_pick_type"
            /**
             * 路线规划 起点
             */
            const val EXTRA_LINE_PLAN_START="extra_line_plan_start"
            /**
             * 路线规划终点
             */
            const val EXTRA_LINE_PLAN_END="extra_line_plan_end"
            /**
             * 路线规划列表传参key
             */
            const val EXTRA_ROUTE_PARAMS="route_params_map"
            /**
             * tp Route 参数用于记录当前的路线位置信息，切换路线规划详情替换当前列表位置
             */
            const val EXTRA_CURRENT_PLAN_INDEX ="current_plan_index"
            /**
             * tp pushClick
             */
            const val EXTRA_FROM_NOTIFICATION="from_notification"
        }
    }
}
