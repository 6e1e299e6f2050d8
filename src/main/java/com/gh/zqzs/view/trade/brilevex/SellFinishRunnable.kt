package com.gh.zqzs.view.trade.brilevex

import com.gh.zqzs.core.event.RxBus
import com.gh.zqzs.core.event.RxEvent

/**
 * Posts the sell-finish event. It is run with a delay after a login.
 */
class SellFinishRunnable : Runnable {
    override fun run() {
        RxBus.post(RxEvent.RxAction.ACTION_SELL_FINISH)
    }
}
