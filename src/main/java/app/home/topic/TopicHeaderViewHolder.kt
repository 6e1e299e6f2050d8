/*
 * Binds a topic section header. It gives the topic to the data binding, sets the top spacing from
 * the list position and the previous item, and sets the image's bottom margin from the show type.
 * It also wires two click targets that route links with a page track built from currentPath. The
 * top-right label and its click handler are active only when the label text is not blank and its
 * show status is true.
 */
package app.home.topic

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.util.scaleIntToPx
import com.gh.zqzs.data.PageTrack
import app.gamelist.IntroduceData
import app.gamelist.ListItem
import app.gamelist.SectionHeaderItem
import app.binding.BankuaiTopicBinding

class TopicHeaderViewHolder(private var binding: BankuaiTopicBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: SectionHeaderItem, prevItem: ListItem?, nextItem: ListItem?, mPageTrack: PageTrack, currentPath: String) {
        // 如果前一个 item 是介绍，不加间距；否则如果当前位置不是第一个，则加间距
        val isPrevItemIntroduction = prevItem is IntroduceData
        val isFirstItem = adapterPosition == 0
        // For example, position 0 gets no spacing, and an item that follows an IntroduceData gets
        // none either. Any other item gets 12 scaled to pixels.
        val shouldAddSpacing = !isPrevItemIntroduction && !isFirstItem

        val mTopic = data.topic
        binding.viewModel = mTopic
        (binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    // 只在需要时添加顶部间距
                    val topPadding = if (shouldAddSpacing) {
                        scaleIntToPx(12)
                    } else {
                        0
                    }
                    // Only the top margin changes; the left, right and bottom margins keep their
                    // current values.
                    setMargins(leftMargin, topPadding, rightMargin, bottomMargin)
                }
        // 专题图横版小图预留间距
        (binding.ivTopic.layoutParams as LinearLayout.LayoutParams)
                .setMargins(0, 0, 0, (if (mTopic.showType == "horizontal") 13f else 16f).dpToPx())

        val rightTopContent = mTopic.hrefTopRightContent
        if (rightTopContent.isNullOrBlank() || !mTopic.hrefTopRightContentShowStatus) {
            // 不显示右上角文本
            binding.tvAll.isVisible = false
            // A recycled holder may still have the previous topic's listener. It is cleared first,
            // then clickable is turned off, because setting a listener makes the view clickable.
            binding.layoutContent.setOnClickListener(null)
            binding.layoutContent.isClickable = false
        } else {
            binding.tvAll.isVisible = true // 顶部右侧文字不为空时显示
            binding.tvAll.text = mTopic.hrefTopRightContent
            // 右边箭头
            val hrefType = mTopic.hrefType
            val drawableRes = if (hrefType.isNullOrBlank()) {
                // 类型为空，不显示箭头
                0
            } else {
                R.drawable.ic_topic_more
            }
            // A resource id of 0 sets no drawable, so no arrow appears at the end.
            binding.tvAll.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, drawableRes, 0
            )

            binding.layoutContent.setOnClickListener {
                // hrefType is checked again at click time, so a label shown without hrefType is
                // clickable but does nothing.
                if (!mTopic.hrefType.isNullOrBlank()) {
                    LinkRouter.routeLink(binding.root.context,
                            mTopic.hrefType,
                            mTopic.hrefLink,
                            mTopic.hrefName,
                            mTopic.type,
                            mTopic.topicId,
                            mTopic.topicName,
                            mPageTrack.merge("$currentPath-${binding.tvAll.text}"),
                            sortType = mTopic.sortType)
                }
            }
        }

        // The image's listener is set on every bind whatever the label state, and it routes using
        // the topic's picture fields with the track suffix "专题大图".
        binding.ivTopic.setOnClickListener {
            // 专题大图点击
            LinkRouter.routeLink(binding.root.context,
                    mTopic.pictureType,
                    mTopic.pictureHref,
                    mTopic.pictureName,
                    mTopic.pictureShowType,
                    mTopic.pictureHref,
                    mTopic.pictureName,
                    mPageTrack.merge("$currentPath-专题大图"),
                    sortType = mTopic.sortType)
        }
    }
}
