/*
 * Renders a mixed list in which one banner item and game welfare items share a RecyclerView
 * adapter. getItemType sends each GameWelfareItem to the row layout and every other object to the
 * banner layout, and createItemViewHolder inflates the matching binding. onBindViewHolder picks
 * its branch by holder class and casts the item back. Clicks are not handled here but forwarded to
 * the Listener supplied by the host.
 */
package com.gh.zqzs.view.game.changeGame.center

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemChangeGameCenterExchangeBinding as ChangeGameCenterExchangeBinding
import app.binding.ChangeGameCenterWelfareBinding
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.ResourceUtils
import app.welfare2.GameWelfare as GameWelfareItem
import app.welfare2.V8Exchange as TopBannerItem
import ui.list.BaseListAdapter

class GameCenterAdapter(private val listener: Listener) : BaseListAdapter<Any>() {

    /**
     * Callbacks the host implements: the banner reports a bare click, while welfare rows pass
     * their item so the host knows which one was tapped.
     */
    interface Listener {
        fun onBannerClick()
        fun onWelfareClick(data: GameWelfareItem)
        fun onDetailClick(data: GameWelfareItem)
    }

    companion object {
        /**
         * View-type keys shared by getItemType and createItemViewHolder; any type other than the
         * banner key inflates a welfare row.
         */
        private const val LAYOUT_TYPE_BANNER = 1
        private const val LAYOUT_TYPE_ITEM = 2
    }

    /**
     * Two items match only when both are banners or both are welfare items and they compare equal,
     * so mixed types always give false.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is TopBannerItem && newItem is TopBannerItem -> oldItem == newItem
            oldItem is GameWelfareItem && newItem is GameWelfareItem -> oldItem == newItem
            else -> false
        }
    }

    /**
     * Anything that is not a GameWelfareItem, including an object that is not a banner either,
     * gets the banner type.
     */
    override fun getItemType(item: Any): Int {
        return when (item) {
            is GameWelfareItem -> LAYOUT_TYPE_ITEM
            else -> LAYOUT_TYPE_BANNER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        if (holder is BannerViewHolder) {
            (item as? TopBannerItem)?.imgUrl?.let {
                val imageUrl = it
                // Loads the image with corners rounded to 10dp, converted to pixels, and passes
                // the top background drawable as the last argument.
                ImageLoader.loadRoundedImage(
                    holder.binding.root.context,
                    imageUrl,
                    holder.binding.ivExchangeIntroduce,
                    DensityUtils.dpToPx(10F),
                    R.drawable.img_change_game_center_top_bg
                )
                holder.binding.ivExchangeIntroduce.setOnClickListener { listener.onBannerClick() }
            }
        } else if (holder is ItemViewHolder) {
            (item as? GameWelfareItem)?.let { data ->
                holder.binding.apply {
                    setItem(data.game)

                    // Builds the description from three runs: the total label filled with
                    // welfareTotal, then a bold coloured " ¥ ", then welfareValue in the same
                    // style at 16dp. For example, welfareValue 30 ends the line with a bold " ¥
                    // 30".
                    val descriptionText = HtmlBuilder.getInstance()
                        .addText(
                            holder.binding.root.context.getString(
                                R.string.item_change_game_center_welfare_label_total_value,
                                data.welfareTotal
                            )
                        )
                        .addText(" ¥ ", HtmlTextStyle(color = ResourceUtils.getAppColor(R.color.color_009988), isBold = true))
                        .addText(
                            data.welfareValue.toString(),
                            HtmlTextStyle(
                                color = ResourceUtils.getAppColor(R.color.color_009988),
                                isBold = true,
                                fontSize = DensityUtils.dpToPxFromContext(root.context, 16F)
                            )
                        )
                    // Inside apply, the local val hides the binding's view of the same name, so
                    // this. is needed to reach the view.
                    this.descriptionText.setHtml(descriptionText)

                    // A tap anywhere on the row opens the welfare, while the time text reports a
                    // detail click instead.
                    rootView.setOnClickListener { listener.onWelfareClick(data) }
                    timeText.setOnClickListener { listener.onDetailClick(data) }


                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LAYOUT_TYPE_BANNER) {
            BannerViewHolder(ChangeGameCenterExchangeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ItemViewHolder(ChangeGameCenterWelfareBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private class ItemViewHolder(val binding: ChangeGameCenterWelfareBinding) : RecyclerView.ViewHolder(binding.root)
    private class BannerViewHolder(val binding: ChangeGameCenterExchangeBinding) : RecyclerView.ViewHolder(binding.root)
}
