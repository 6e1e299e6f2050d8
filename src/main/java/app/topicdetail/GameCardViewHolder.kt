package app.topicdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameListItemBinding2
import app.model2.Game
import app.model2.Tag
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter

class GameCardViewHolder(val binding: GameListItemBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(game: Game) {
        binding.gameIcon.setCornerText(game.cornerMark)
        binding.gameIcon.setMarks(game.icon, game.originalIcon)
        binding.gameIcon.setSuperscript(game.featureTags?.firstOrNull())
        binding.discountTag.bindData(game.discountTags?.lastOrNull())
        binding.tvGamePlayerCount.text = GameInfoLabelFormatter.formatCountLabel(game.mixedServer, game.androidStatus, game.reservedCount, game.playerCount)
        // The count line is hidden when the formatter returns an empty label, so an empty result
        // leaves no blank gap in the card.
        binding.tvGamePlayerCount.visibility = if (binding.tvGamePlayerCount.text.isNotEmpty()) View.VISIBLE else View.GONE
        // At most two welfare tags that are not switched off and have a name
        val tags = game.welfareTags?.let {
            val activeTags = ArrayList<Tag>()
            it.forEach { tag ->
                if (tag.status != "off" && tag.name.isNotEmpty()) {
                    activeTags.add(tag)
                }
            }
            // Example: five qualifying tags keep the first two in their original order. subList is
            // a view over activeTags, not a copy.
            if (activeTags.size > 2) {
                activeTags.subList(0, 2)
            } else {
                activeTags
            }
        }
        // A null list and an empty filtered list are treated the same and both hide the tag row.
        binding.llWelfareTags.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llWelfareTags.setTags(tags)
    }
}
