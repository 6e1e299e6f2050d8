/*
 * Posts the same sell-finish event; the fragment runs it 500 ms after a login while the form is
 * visible.
 */
package com.gh.zqzs.view.trade.brilevex

import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent

class SellFinishRunnable : Runnable {
    override fun run() {
        RxBus.post(RxEvent.RxAction.ACTION_SELL_FINISH)
    }
}
