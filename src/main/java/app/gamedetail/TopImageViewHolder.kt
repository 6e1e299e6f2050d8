/*
 * Displays one image in the top area of a game detail page. Tapping it passes the image URL to the
 * preview callback supplied by the adapter and records a banner-click analytics event.
 */
package app.gamedetail

import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.GameDetailTopImageBinding
import app.model2.Game
import com.gh.zqzs.common.util.ImageLoader

class TopImageViewHolder(
        private val binding: GameDetailTopImageBinding,
        private val openPreviewImage: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: TopItemData.GameDetailTopImageData, game: Game?) {
        ImageLoader.loadImageInto(binding.root.context, data.imageUrl,
                binding.ivTopImage)
        binding.ivTopImage.setOnClickListener {
            // A null URL skips the preview, but the event is still tracked. Its game fields are
            // null when no game was passed.
            data.imageUrl?.let(openPreviewImage)
            SensorsAnalytics.trackEvent("gamepage_banner_click", mapOf(
                    "game_id" to (game?.gameId),
                    "game_name" to (game?.showName)
            ))
        }
    }

    companion object
}
