package com.gh.zqzs.common.util

import com.gh.zqzs.App

/**
 * 延迟行为会在创建以后一段时间执行。
 *
 * 执行一个行为时，如果延迟行为已经执行完毕，那么行为会立即执行；
 * 如果延迟行为未执行完，那么行为会在延迟行为执行完成后执行。
 */
class DelayedAction(private val delayMillis: Long) {
    private var actionReady = false
    private var pendingAction: (() -> Unit)? = null

    init {
        schedule()
    }

    private fun schedule() {
        // 统一使用 App 级的 SessionStore 进行延迟。
        App.getApp().sessionStore.handler.postDelayed({
            // If an action was queued, it runs; in either case later calls
            // run at once.
            actionReady = true
            pendingAction?.invoke()
            pendingAction = null
        }, delayMillis)
    }

    fun runWhenReady(action: () -> Unit) {
        if (actionReady) {
            action()
        } else {
            // Only the last action before the delay ends is kept; earlier ones are replaced.
            pendingAction = action
        }
    }
}
