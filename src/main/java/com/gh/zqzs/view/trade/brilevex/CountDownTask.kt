/*
 * Runs one countdown tick on the timer thread and hands the work to the main executor, because it
 * changes a button. The shared counter is decremented before it is read, so the first tick shows
 * 59s and the sixtieth tick reaches 0. At 0 the task cancels its timer and gives the button back
 * its normal look, its retry text and its clickability.
 */
package com.gh.zqzs.view.trade.brilevex

import android.widget.Button
import androidx.core.content.ContextCompat
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.fenvifen.rdownload.ExecutorProvider
import java.util.Timer
import java.util.TimerTask

class CountDownTask(private val counter: Counter, private val timer: Timer, private val button: Button) : TimerTask() {
    override fun run() {
        ExecutorProvider.getInstance().getMainExecutor().execute {
            // The value is decremented before the comparison, so a Counter of 60 shows 59s through
            // 1s.
            if (--counter.value == 0) {
                timer.cancel()
                button.background = ContextCompat.getDrawable(
                    App.instance,
                    R.drawable.selector_get_code_bt
                )
                button.setTextColor(ContextCompat.getColor(App.instance, R.color.colorWhite))
                button.text = "重新获取"
                button.isClickable = true
            } else {
                button.text = "剩余${counter.value}s"
            }
        }
    }

    // remaining seconds, shared with the timer thread callbacks
    class Counter(var value: Int)
}
