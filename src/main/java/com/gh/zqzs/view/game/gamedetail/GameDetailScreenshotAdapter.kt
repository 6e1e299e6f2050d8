/*
 * Binds a list of screenshot URLs into RecyclerView items and sizes each image slot by the
 * orientation of the loaded picture. For each row, the detail URL is first loaded through
 * ImageHelper to learn its dimensions. The URL returned by the callback is then loaded again, with
 * rounded corners, into the resized view. Tapping an item opens the screenshot pager at that
 * item's index, over a copy of the whole list.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.util.ImageUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.data.GlideSize
import com.gh.zqzs.databinding.ItemScreenshotBinding

class GameDetailScreenshotAdapter(
        private var mData: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemScreenshotBinding>(LayoutInflater.from(parent.context), R.layout.item_screenshot, parent, false)
        return ScreenshotItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ScreenshotItemHolder) {
            ImageHelper.loadImage(holder.binding.root.context, ImageUtils.getDetailImageUrl(mData[position]), object : ImageHelper.OnImageLoadListener {
                override fun onImageLoaded(imageUrl: String, size: GlideSize) {
                    val imageView = holder.binding.screenshot

                    val layoutParams = imageView.layoutParams

                    // Landscape screenshots get a wider slot than portrait ones
                    if (size.width > size.height) {
                        // For example, a 1920x1080 image takes this 230dp branch, while a square
                        // image (width equal to height) falls through to 73dp.
                        layoutParams.width = DisplayUtils.dp2px(230f)
                        imageView.layoutParams = layoutParams
                    } else {
                        layoutParams.width = DisplayUtils.dp2px(73f)
                        imageView.layoutParams = layoutParams
                    }

                    // This is a second load of the callback's URL, now with a 6dp corner radius,
                    // into the view whose width was just set.
                    ImageHelper.loadRoundedImage(holder.binding.root.context, imageUrl, imageView, 6f.dpToPx())
                }

                fun onImageLoadFailed(imageUrl: String) {

                }
            })
            holder.itemView.setOnClickListener {
                // The ArrayList constructor copies mData for the pager, and position selects the
                // screenshot it opens on.
                IntentUtils.openScreenshotPager(holder.binding.screenshot.context, ArrayList(this.mData), position, "游戏截图")
            }
            val params = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Every item except the last gets a 5dp right margin. With three screenshots,
            // positions 0 and 1 keep a gap and position 2 ends flush.
            if (position == mData.size - 1) {
                params.rightMargin = 0
            } else {
                params.rightMargin = DisplayUtils.dp2px(5f)
            }

            holder.binding.root.layoutParams = params
        }
    }

    class ScreenshotItemHolder(val binding: ItemScreenshotBinding) : RecyclerView.ViewHolder(binding.root)
}
