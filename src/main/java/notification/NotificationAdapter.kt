/*
 * Binds notification rows. Each item's type picks the caption of the detail button, and the button
 * appears only when the item carries an app link. Tapping the button opens that link through
 * IntentNavigator, passing the page track extended with this tab's name.
 */
package notification

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScoreRankItemBinding
import app.model2.Notification2
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.toUriOrNull
import com.gh.zqzs.data.PageTrack
import ui.list.BaseListAdapter

class NotificationAdapter(private val context: Context, private val mViewModel: NotificationViewModel, private val mPageTrack: PageTrack) : BaseListAdapter<Notification2>() {

    /**
     * Merged into mPageTrack on every navigation, so the opened page records this tab as where it
     * came from.
     */
    private val pageName = "消息中心-通知Tab"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Notification2, position: Int) {
        if (holder is ViewHolder) {
            val binding = holder.binding
            binding.setItem(item)
            // Captions are read through App.instance rather than the view's context. Any type not
            // listed, including new ones, falls back to the generic "show detail" caption.
            binding.seeDetail.text = when(item.type) {
                "rebate_apply" -> getContextString(App.instance, R.string.notify_btn_show_history_record)
                "rebate" -> getContextString(App.instance, R.string.notify_btn_apply)
                "customer_service" -> getContextString(App.instance, R.string.notify_btn_custom_service)
                "event_dorsania" -> getContextString(App.instance, R.string.notify_btn_receive_dorsania)
                else -> getContextString(App.instance, R.string.notify_btn_show_detail)
            }

            // An empty hrefAppLink hides the button, so the caption chosen above only matters when
            // there is a link.
            binding.seeDetail.visibility = if(item.hrefAppLink.isNotEmpty()) View.VISIBLE else View.GONE
            // The bottom spacer only shows when there is no detail button
            binding.spaceBottom.visibility = if(binding.seeDetail.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            binding.seeDetail.setOnClickListener {
                // When toUriOrNull yields null, the tap does nothing.
                val uri = item.hrefAppLink.toUriOrNull() ?: return@setOnClickListener
                IntentNavigator.openUri(context, uri, mPageTrack.merge(pageName))
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Needs context to be an Activity; any other context makes the cast throw.
        val binding = DataBindingUtil.inflate<ScoreRankItemBinding>(
                (context as Activity).layoutInflater,
                R.layout.item_notification, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ScoreRankItemBinding): RecyclerView.ViewHolder(binding.root)

}
