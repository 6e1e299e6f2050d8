/*
 * Binds one topic card in a RecyclerView. It sets the data binding, adjusts the icon's bottom
 * margin, decides whether the top-right label is shown and clickable, and wires the large picture
 * to its own link. Both click handlers route through LinkRouter and extend the page track with the
 * path argument plus a suffix, so the tracked path depends on what the caller passes.
 */
package app.ui.card

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopicBinding
import app.model2.Topic
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.data.PageTrack

class GameCardViewHolder(private val binding: TopicBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(topic: Topic?, mPageTrack: PageTrack, path: String) {
        // A null topic leaves the holder's previous content and listeners untouched.
        if (topic == null) return
        binding.setViewModel(topic)

        val lp = binding.icon.layoutParams as LinearLayout.LayoutParams
        // For example, a non-compact horizontal topic gets a 13 dp bottom margin, while a compact
        // topic or any other show type gets 16 dp.
        val margin = if (!topic.isCompact && topic.showType == "horizontal") 13f else 16f
        lp.setMargins(0, 0, 0, ScreenUtils.dpToPx(margin))

        // The label is hidden when the card already fits all its games and has no custom text, for
        // example topicGameCount 4 with set 6 and a blank hrefTopRightContent.
        if (topic.topicGameCount <= topic.set && topic.hrefTopRightContent.isNullOrBlank()) {
            binding.name.visibility = View.GONE
            binding.topicLayout.isClickable = false
        } else {
            // Atlas topics always show the label, and other topics show it only when
            // hrefTopRightContentShowStatus is true. In both cases blank custom text falls back to
            // the show-all string.
            if (topic.showType == "atlas") {
                binding.name.visibility = View.VISIBLE
                binding.name.text = if (topic.hrefTopRightContent.isNullOrBlank()) binding.root.context.getString(R.string.show_all) else topic.hrefTopRightContent
            } else if (topic.hrefTopRightContentShowStatus) {
                binding.name.visibility = View.VISIBLE
                binding.name.text = if (topic.hrefTopRightContent.isNullOrBlank()) binding.root.context.getString(R.string.show_all) else topic.hrefTopRightContent
            } else {
                binding.name.visibility = View.GONE
            }

            if (binding.name.visibility == View.VISIBLE) {
                binding.topicLayout.setOnClickListener { v ->
                    if (topic.hrefType.isNullOrBlank() && topic.showType == "atlas") {
                        IntentNavigator.openAtlasDetail(binding.root.context, topic.topicId, mPageTrack)
                    } else {
                        LinkRouter.routeLink(
                            binding.root.context,
                            topic.hrefType,
                            topic.hrefLink,
                            topic.hrefName,
                            topic.displayType,
                            topic.topicId,
                            topic.topicName,
                            mPageTrack.merge("$path-${binding.name.text}"),
                            null,
                            topic.sortType
                        )
                    }
                }
            } else {
                // Cleared because holders are reused, and a listener from an earlier bind would
                // otherwise stay on a hidden label.
                binding.topicLayout.setOnClickListener(null)
            }
        }

        // The icon click is set on every bind, independent of the label rules, and it routes with
        // the picture fields and a fixed track suffix.
        binding.icon.setOnClickListener { v ->
            LinkRouter.routeLink(
                binding.root.context,
                topic.pictureType,
                topic.pictureHref,
                topic.pictureName,
                topic.pictureShowType,
                topic.pictureHref,
                topic.pictureName,
                mPageTrack.merge("$path-专题大图"),
                null,
                topic.sortType
            )
        }
    }
}
