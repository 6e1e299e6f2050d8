/*
 * Posts the sell-finish event on the bus; the fragment runs it 500 ms after a sale is published.
 */
package com.gh.zqzs.view.trade.brilevex

import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent

class SellFinishRetryRunnable : Runnable {
    override fun run() {
        RxBus.post(RxEvent.RxAction.ACTION_SELL_FINISH)
    }
}
