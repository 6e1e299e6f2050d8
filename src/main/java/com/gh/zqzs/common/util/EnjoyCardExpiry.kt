/*
 * Holds the card's expiry timestamp in memory and in shared preferences under one key, loading it
 * on first access. The init block runs once, when the object is first touched. If a user is logged
 * in it starts an asynchronous server refresh; otherwise it clears a stored positive value.
 * refreshExpireTime updates both copies only when the server returns a non-null value that differs
 * from the current one, and errors are ignored.
 */
package com.gh.zqzs.common.util

import android.annotation.SuppressLint
import app.api.ApiManager
import com.elnebex.sdk.util.TimeUtils
import app.account3.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 畅玩卡到期时间
 * */
object EnjoyCardExpiry {

    /**
     * 有效 则为到期时间戳 否则为0
     * */
    @JvmStatic
    var expireTime: Long = SharedPrefsUtils.getLong2("enjoy_play_card_expire_key")


    init {
        if (UserManager.isLoggedIn()) {
            refreshExpireTime()
        } else if (expireTime > 0L)
            clearExpiry()
    }

    fun clearExpiry() {
        expireTime = 0L
        SharedPrefsUtils.putLong2("enjoy_play_card_expire_key", 0L)
    }

    fun getActiveText(): String {
        // The value is compared directly with TimeUtils.getTime(), so expireTime must use the same
        // unit. A value of 0 counts as active only if that time is negative.
        return if (expireTime > TimeUtils.getTime()) "是" else "否"
    }

    @SuppressLint("CheckResult")
    fun refreshExpireTime() {
        // The request runs on the io scheduler and the result is applied on the main thread, so
        // expireTime and the preference are written there.
        ApiManager.appService.enjoyPlayCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ card ->
                card.info?.enjoyPlayCard?.expireTime?.let {
                    if (expireTime != it) {
                        expireTime = it
                        SharedPrefsUtils.putLong2(
                            "enjoy_play_card_expire_key",
                            expireTime
                        )
                    }
                }
            }, {})
    }
}
