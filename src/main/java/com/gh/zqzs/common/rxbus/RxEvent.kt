/*
 * Defines the events passed on the rx bus, each a Type paired with a payload that is handed to the
 * ActionConstants<T> base class. The Type enum lists the events; the objects RxAction, Action and
 * ActionConstants re-expose subsets of those values as Java static fields. The same enum constant
 * is therefore reachable under several names and compares equal whichever one is used. The nested
 * marker interfaces declare no members.
 */
package com.gh.zqzs.common.rxbus

/**
 * The class is open so subclasses can add fields; type and data go straight to the base
 * constructor and are not stored here.
 */
open class RxEvent<out T>(type: Type, data: T) : com.gh.zqzs.common.rxbus.ActionConstants<T>(type, data) {

    /**
     * Adding a value here does not add it to the alias objects below; each object exposes only the
     * constants it names.
     */
    enum class Type {
        ACTION_PACKAGE_ADDED,
        ACTION_PACKAGE_REMOVED,
        ACTION_PACKAGE_REPLACED,
        ACTION_DOWNLOAD_LIST_CHANGED,
        ACTION_LOGIN_SUCCESS,
        ACTION_WIFI_STATUS,
        ACTION_SELECT_YEAR,
        ACTION_SELECT_MONTH,
        ACTION_SELECT_DAY,
        ACTION_SELECT_GENDER,
        ACTION_AVATAR_UPLOAD_PROGRESS,
        ACTION_SWITCH_TO_BUY_ACCOUNT_LIST,
        ACTION_SELL_FINISH,
        ACTION_GET_USER_INFO_SUCCESS,
        ACTION_REFRESH_USER_INFO,
        ACTION_UPDATE_DOWNLOAD_SIZE,
        ACTION_UPDATE_REBATE_SIZE,
        ACTION_UPDATE_NOTICE_SIZE,
        ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT,
        ACTION_IMAGE_UPLOAD_PROGRESS,
        ACTION_SWITCH_TO_BUY_OR_SELL_PAGE,
        ACTION_IS_SHOW_NOVICE_GIFT_PACKET_BUBBLE,
        ACTION_SHOW_SETTING_RED_DOT,
        ACTION_SWITCH_GAME_INFO_TAB,
        ACTION_SWITCH_TO_SPECIFIC_RANK_TAB,
        ACTION_LOGOUT,
        ACTION_DOWNLOAD_GAME,
        ACTION_GET_NOVICE_REWARD,
        ACTION_POPUP_UPDATE_DIALOG,
        ACTION_CHANGE_TOOLBAR_COLOR,
        ACTION_BANNER_SCROLLABLE,
        ACTION_REFRESH,
        ACTION_REFRESH_LIST
    }

    /** The same actions under the names older callers use. */
    object RxAction {
        @JvmField val ACTION_CHANGE_TOOLBAR_COLOR = Type.ACTION_CHANGE_TOOLBAR_COLOR
        @JvmField val ACTION_REFRESH_LIST = Type.ACTION_REFRESH_LIST
        @JvmField val ACTION_IMAGE_UPLOAD_PROGRESS = Type.ACTION_IMAGE_UPLOAD_PROGRESS
        @JvmField val ACTION_LOGIN_SUCCESS = Type.ACTION_LOGIN_SUCCESS
        @JvmField val ACTION_LOGOUT = Type.ACTION_LOGOUT
        @JvmField val ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT = Type.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT
        @JvmField val ACTION_REFRESH = Type.ACTION_REFRESH
        @JvmField val ACTION_SELL_FINISH = Type.ACTION_SELL_FINISH
        @JvmField val ACTION_SHOW_SETTING_RED_DOT = Type.ACTION_SHOW_SETTING_RED_DOT
        @JvmField val ACTION_UPDATE_DOWNLOAD_SIZE = Type.ACTION_UPDATE_DOWNLOAD_SIZE
        @JvmField val ACTION_UPDATE_REBATE_SIZE = Type.ACTION_UPDATE_REBATE_SIZE
        @JvmField val ACTION_WIFI_STATUS = Type.ACTION_WIFI_STATUS
    }

    /**
     * Overlaps RxAction for LOGIN_SUCCESS, MAIN_BOTTOM_BAR_SHOW_RED_POINT, WIFI_STATUS and
     * SELL_FINISH; the names on both objects point to the same constants.
     */
    object Action {
        @JvmField val ACTION_AVATAR_UPLOAD_PROGRESS = Type.ACTION_AVATAR_UPLOAD_PROGRESS
        @JvmField val ACTION_LOGIN_SUCCESS = Type.ACTION_LOGIN_SUCCESS
        @JvmField val ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT = Type.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT
        @JvmField val ACTION_SELECT_DAY = Type.ACTION_SELECT_DAY
        @JvmField val ACTION_SELECT_GENDER = Type.ACTION_SELECT_GENDER
        @JvmField val ACTION_SELECT_MONTH = Type.ACTION_SELECT_MONTH
        @JvmField val ACTION_SELECT_YEAR = Type.ACTION_SELECT_YEAR
        @JvmField val ACTION_WIFI_STATUS = Type.ACTION_WIFI_STATUS
        @JvmField val ACTION_SELL_FINISH = Type.ACTION_SELL_FINISH
        @JvmField val ACTION_SWITCH_TO_BUY_ACCOUNT_LIST = Type.ACTION_SWITCH_TO_BUY_ACCOUNT_LIST
        @JvmField val ACTION_SWITCH_TO_BUY_OR_SELL_PAGE = Type.ACTION_SWITCH_TO_BUY_OR_SELL_PAGE
    }

    /**
     * Shares its simple name with the base class, which the class header names by its full package
     * path.
     */
    object ActionConstants {
        @JvmField val ACTION_AVATAR_UPLOAD_PROGRESS = Type.ACTION_AVATAR_UPLOAD_PROGRESS
        @JvmField val ACTION_DOWNLOAD_GAME = Type.ACTION_DOWNLOAD_GAME
        @JvmField val ACTION_IMAGE_UPLOAD_PROGRESS = Type.ACTION_IMAGE_UPLOAD_PROGRESS
    }

    /** Marks the account events of [BusEvent], for subscribers that name them here. */
    interface LoginEvent

    /**
     * An empty marker like LoginEvent; no type in this file implements it or RebateEvent.
     */
    interface LogoutEvent

    interface RebateEvent
}
