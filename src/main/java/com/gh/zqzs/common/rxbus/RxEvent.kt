package com.gh.zqzs.common.rxbus

/**
 * Event posted on the rx bus. type tells subscribers which event it is, and data carries the
 * payload, whose type depends on the event.
 */
class RxEvent<out T>(val type: Type, val data: T) {

    /**
     * Subscribers filter on these values. Renaming or removing one breaks every subscriber that
     * matches on it.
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
        ACTION_SWITCH_TO_SPECIFIC_RANK_TAB
    }
}
