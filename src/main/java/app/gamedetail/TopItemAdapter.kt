/*
 * Feeds the top area of a game detail page, holding video and image items in one RecyclerView
 * list. The adapter is also a read-only List that delegates to the same backing list that setData
 * refills, so List reads see the current items. View type 0 creates a video holder and type 1 an
 * image holder. Image holders call back into showImagePreview, which collects every image item for
 * the viewer. Integer payloads 2 and 3 fade a video holder in or out without a full rebind.
 */
package app.gamedetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameDetailTopImageBinding
import app.binding.GameDetailTopVideoBinding
import app.model2.Game
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.ImageUrlResizer
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.video.GameDetailVideoAutoPlayDriver

class TopItemAdapter(
        datas: MutableList<TopItemData> = mutableListOf(),
        private val playDriverProvider: () -> GameDetailVideoAutoPlayDriver
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), List<TopItemData> by datas {

    /**
     * This is the same instance as the List delegate, so clearing and refilling it in setData
     * changes what the List methods return.
     */
    private val items: MutableList<TopItemData> = datas
    /**
     * This is passed to every holder on bind and stays null until setData is called.
     */
    private var gameInfo: Game? = null

    fun setData(datas: List<TopItemData>, gameInfo: Game?) {
        items.clear()
        items.addAll(datas)
        this.gameInfo = gameInfo
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The when is exhaustive because TopItemData is sealed. These numbers must match the viewType
     * checks in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TopItemData.GameDetailTopVideoData -> {
            0
        }
        is TopItemData.GameDetailTopImageData -> {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopImageViewHolder) {
            // The casts depend on getItemViewType having picked the holder class from the same
            // item.
            holder.bind(items[position] as TopItemData.GameDetailTopImageData, gameInfo)
        } else if (holder is GameDetailVideoViewHolder) {
            holder.bind(items[position] as TopItemData.GameDetailTopVideoData, gameInfo)
        }
    }

    /**
     * Every URL gets the same 101 by 180 scaled size, so the tapped URL and the list entries
     * compare equal after resizing.
     */
    private fun resizeImageUrl(url: String): String {
        return ImageUrlResizer.resizeImageUrl(url,
                DimensionUtils.scaleIntToPx(101), DimensionUtils.scaleIntToPx(180), false)
    }

    private fun showImagePreview(context: Context, imageUrl: String?) {
        if (imageUrl.isNullOrBlank()) {
            return
        }

        // For example, with items image A, a video and image B, tapping B opens [A', B'] at index
        // 1. Images with a blank URL are left out.
        val screenshots = ArrayList<String>()
        items.forEach {
            if (it is TopItemData.GameDetailTopImageData) {
                val imageUrl = it.imageUrl

                if (!imageUrl.isNullOrBlank()) {
                    screenshots.add(resizeImageUrl(imageUrl))
                }
            }
        }

        val selectedImageUrl = resizeImageUrl(imageUrl)
        // The tapped image is appended when no item produced it, so indexOf below never returns
        // -1.
        if (!screenshots.contains(selectedImageUrl)) {
            screenshots.add(selectedImageUrl)
        }

        IntentNavigator.openImageViewer(context,
                imageUrlList = screenshots,
                defaultIndex = screenshots.indexOf(selectedImageUrl),
                imageType = "游戏截图")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = GameDetailTopVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Each video holder takes its own driver from the provider when it is created.
            return GameDetailVideoViewHolder(binding, playDriverProvider.invoke())
        } else {
            val binding = GameDetailTopImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TopImageViewHolder(binding) { url ->
                showImagePreview(parent.context, url)
            }
        }
    }

    /**
     * Bind view data with payload
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is GameDetailVideoViewHolder) {
                // Only the first payload is read. A non-Int payload becomes -1 and triggers
                // nothing.
                when (payloads.first() as? Int ?: -1) {
                    2 -> {
                        holder.fadeIn()
                    }
                    3 -> {
                        holder.fadeOut()
                    }
                }
            }
        }
    }

    companion object
}
