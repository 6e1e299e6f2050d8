/*
 * Cancels the countdown timer when its dialog closes, so no ticks touch the button after that.
 */
package com.gh.zqzs.view.trade.brilevex

import android.content.DialogInterface
import java.util.Timer

class DismissTimerListener(private val timer: Timer) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        timer.cancel()
    }
}
