package com.gh.zqzs.common.rxbus

/**
 * Events posted on the rx bus; subscribers pick them by class with RxBus.toObservable. An action
 * with a payload ([ActionConstants], [RxEvent]) is a BusEvent too, and [value] is its payload.
 */
abstract class BusEvent {

    open val value: Any?
        get() = null

    /** Also an [RxEvent] of ACTION_LOGIN_SUCCESS, so subscribers of that action hear it too. */
    object LoginEvent : RxEvent<Any?>(RxEvent.Type.ACTION_LOGIN_SUCCESS, null), RxEvent.LoginEvent

    object LogoutEvent : RxEvent<Any?>(RxEvent.Type.ACTION_LOGOUT, null), RxEvent.LogoutEvent

    object RebateEvent : RxEvent.RebateEvent

    object RefreshEvent

    object ReloadEvent

    object InstalledChangedEvent

    object DownloadEvent

    object DingyueEvent

    object OtherEvent

    object UserInfoChanged

    object CoinChanged

    object PriceHintEvent

    object PlatformSwitch

    object MEMBER_INFO_CHANGE

    /** [replyId] is empty when the whole comment [commentId] was deleted. */
    data class ItemDeletedEvent(val commentId: String, val replyId: String? = null) {
        val content: String?
            get() = replyId
    }

    data class ScrollRatio(val ratio: Float)
}
