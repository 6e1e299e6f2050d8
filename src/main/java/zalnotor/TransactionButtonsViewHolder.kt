/*
 * Top row of the list, holding three buttons. Each button logs its own analytics event, opens its
 * screen through IntentNavigator with the holder's pageTrack, and then reports the click to the
 * auto-track helper. Everything is set up once in init, because the holder has no bind step and
 * shows no item data.
 */
package zalnotor

import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.TransactionButtonsBinding
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.getStatusBarHeight
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TransactionButtonsViewHolder(binding: TransactionButtonsBinding, private val pageTrack: PageTrack) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The fragment lays out fullscreen with a transparent status bar. The top padding is
        // therefore replaced with the status bar height to keep the buttons below it, and is 0
        // before Lollipop.
        val statusBarHeight = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) 0 else App.getStatusBarHeight()
        binding.clContainer.run {
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
            requestLayout()
        }
        binding.btnAccountTrading.setOnClickListener {
            SensorsAnalytics.trackEvent("changegame_transaction_click")
            IntentNavigator.openAccountTrading(it.context, pageTrack)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnRecovery.setOnClickListener {
            SensorsAnalytics.trackEvent("changegame_recovery_click")
            IntentNavigator.openAccountRecycle(it.context, pageTrack)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnFindGame.setOnClickListener {
            SensorsAnalytics.trackEvent("changegame_findgame_click")
            IntentNavigator.openMain(it.context, pageTrack)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
