package com.gh.zqzs.view.trade.brilevex

import com.gh.zqzs.core.event.RxBus
import com.gh.zqzs.core.event.RxEvent

/**
 * Posts the same event after an order is published successfully.
 */
class SellFinishRetryRunnable : Runnable {
    override fun run() {
        RxBus.post(RxEvent.RxAction.ACTION_SELL_FINISH)
    }
}
