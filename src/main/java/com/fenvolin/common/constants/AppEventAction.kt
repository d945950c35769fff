/*
 * Holds string constants grouped under nested interfaces, each exposed through a companion object,
 * so callers write names such as AppEventAction.User.LOGIN_SUCCESS. The group name is not part of
 * any value, so a new constant that reused an existing string in another group could not be told
 * apart from it by whoever compares the value.
 */
package com.fenvolin.common.constants

interface AppEventAction {

    /**
     * Values in App and Code are lower-case and differ from their constant names, while RenteVo
     * and User values repeat the names exactly; only the string value counts when compared.
     */
    interface App {
        companion object {
            const val ACTION_NOTICE = "action_notice"
            const val ACTION_IN_STATION = "action_in_station"
            const val SCAN_CODE = "scan_code"
        }
    }

    interface RenteVo {
        companion object {
            const val CLOSE_SEARCH = "CLOSE_SEARCH"

            /** 起始点改变*/
            const val START_PLAN = "START_PLAN"
            const val PICK_LOCATION = "PICK_LOCATION"
            const val SEARCH_HISTORY_UPDATE = "SEARCH_HISTORY_UPDATE"
            const val ON_TIME_BUS_CHANGE_TAB = "ON_TIME_BUS_CHANGE_TAB"
            const val LINE_PLAN_DETAIL_CHANGE_BUS = "LINE_PLAN_DETAIL_CHANGE_BUS"
            const val HISTORY_PLAN = "HISTORY_PLAN"
            //路线方案历史
            const val SEARCH_LINE_PLAN_HISTORY_UPDATE = "SEARCH_LINE_PLAN_HISTORY_UPDATE"
            /** 线路收藏更新*/
            const val LINE_COLLECTION_UPDATE = "LINE_COLLECTION_UPDATE"

        }
    }

    interface Code {
        companion object {
            const val CARD_ACCOUNT_INFO = "card_account_info"
            const val CARD_NO = "card_no"
        }
    }

    interface User {
        companion object {
            const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
            const val BIND_PHONE_SUCCESS = "BIND_PHONE_SUCCESS"
            const val CLOSE_UNREGISTER = "CLOSE_UNREGISTER"
            const val LOGIN_CANCEL = "LOGIN_CANCEL"
            const val LOGOUT = "LOGOUT"
            const val USER_INFO_UPDATE = "USER_INFO_UPDATE"
            const val USER_REAL_NAME_STATE_UPDATE = "USER_REAL_NAME_STATE_UPDATE"
        }
    }
}
