/*
 * Binds one Game onto a common game card: the icon with corner text, marks and superscript, the
 * joined genre tags, a count label, up to two welfare tags and a discount tag. Each label's
 * visibility is read back from the text or list just written to it, so every setter must run
 * before the visibility line that follows it.
 */
package app.ui.card

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCommonGameBinding
import app.model2.Game
import com.gh.zqzs.common.util.setTagsText
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter

class GameItemViewHolder(val binding: ItemCommonGameBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bindGame(game: Game) {
        binding.run {
            setGameInfo(game)
            gameIconView.setCornerText(game.cornerMark) //设置角标文本
            gameIconView.setMarks(game.icon, game.originalIcon)
            gameIconView.setSuperscript(game.superscriptTags?.firstOrNull())
            setTagsText(
                tvGameTags,
                game.themeTags, game.playTags, game.styleTags
            )
            // The visibility is read back from the text that setTagsText just wrote, so when all
            // three tag lists produce no text the row is hidden.
            tvGameTags.visibility =
                if (binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
            tvGamePlayerCount.text =
                GameInfoLabelFormatter.formatCountLabel(
                    game.mixedServer, game.androidStatus,
                    game.reservedCount, game.playerCount
                )
            tvGamePlayerCount.visibility =
                if (tvGamePlayerCount.text.isNotEmpty()) View.VISIBLE else View.GONE
            // Tags with status "off" or an empty name are dropped, then at most the first two are
            // kept; five valid tags show only the first two, and a null welfareTags stays null and
            // hides the container.
            game.welfareTags?.filter {
                it.status != "off" && it.name.isNotEmpty()
            }?.let {
                if (it.size > 2) it.subList(0, 2)
                else it
            }.run {
                llWelfareTags.visibility =
                    if (this.isNullOrEmpty()) View.GONE else View.VISIBLE
                llWelfareTags.setTags(this)
            }
            // The count row stays shown if either the count label or the welfare tags are visible,
            // so it must come after both have been decided.
            binding.llGamePlayerCount.visibility =
                if (tvGamePlayerCount.text.isNotEmpty() || binding.llWelfareTags.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            discountTagView.bindData(game.discountTags?.firstOrNull())
        }
    }
}
