package com.gh.zqzs.common.rxbus

/**
 * An action posted on the rx bus with its payload; [RxEvent] is the same event under its older
 * name. The nested objects name the actions of [RxEvent.Type] as the newer callers spell them.
 */
open class ActionConstants<out T>(val type: RxEvent.Type, val data: T) : BusEvent() {

    override val value: Any?
        get() = data

    companion object {
        @JvmField val ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT = RxEvent.Type.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT
        @JvmField val ACTION_UPDATE_NOTICE_SIZE = RxEvent.Type.ACTION_UPDATE_NOTICE_SIZE
    }

    object ConnectionAction {
        @JvmField val ACTION_DOWNLOAD_GAME = RxEvent.Type.ACTION_DOWNLOAD_GAME
        @JvmField val ACTION_IMAGE_UPLOAD_PROGRESS = RxEvent.Type.ACTION_IMAGE_UPLOAD_PROGRESS
        @JvmField val ACTION_REFRESH_LIST = RxEvent.Type.ACTION_REFRESH_LIST
        @JvmField val ACTION_SELL_FINISH = RxEvent.Type.ACTION_SELL_FINISH
        @JvmField val ACTION_SWITCH_TO_BUY_ACCOUNT_LIST = RxEvent.Type.ACTION_SWITCH_TO_BUY_ACCOUNT_LIST
        @JvmField val ACTION_SWITCH_TO_BUY_OR_SELL_PAGE = RxEvent.Type.ACTION_SWITCH_TO_BUY_OR_SELL_PAGE
        @JvmField val ACTION_UPDATE_NOTICE_SIZE = RxEvent.Type.ACTION_UPDATE_NOTICE_SIZE
        @JvmField val ACTION_WIFI_STATUS = RxEvent.Type.ACTION_WIFI_STATUS
    }

    object Type {
        @JvmField val ACTION_DOWNLOAD_GAME = RxEvent.Type.ACTION_DOWNLOAD_GAME
    }
}
