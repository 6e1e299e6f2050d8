/*
 * Binds one Game onto a card that also shows the current server's scheduled time beside the genre
 * tags, along with the icon marks, a count label, up to two welfare tags and a discount tag.
 * Visibility of the divider, description row and count row is derived from texts and views set
 * earlier in bindGame, so the order of the steps matters.
 */
package app.ui.card

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGameBinding
import app.model2.Game
import com.gh.zqzs.common.util.setTagsText
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter

class GameOpenServerViewHolder(val binding: ItemGameBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bindGame(fragment: Fragment, game: Game, pageTrack: PageTrack) {
        binding.run {
            gameIconView.setCornerText(game.cornerMark) //设置角标文本
            gameIconView.setMarks(game.icon, game.originalIcon)
            gameIconView.setSuperscript(game.superscriptTags?.firstOrNull())
            // A missing schedule becomes empty text, so the checks below treat the time as absent.
            tvGameOpenServerTime.text = game.getCurrentServerSchedule()?.formattedTime ?: ""

            setTagsText(
                tvGameTags,
                game.themeTags, game.playTags, game.styleTags
            )
            // The divider only separates two present items, while the description row needs just
            // one; time set with no tags keeps the row but hides the divider.
            viewDividerGameTags.visibility =
                if (tvGameOpenServerTime.text.isNotEmpty() && tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
            llGameDescription.visibility =
                if (tvGameOpenServerTime.text.isNotEmpty() || tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
            tvGamePlayerCount.text =
                GameInfoLabelFormatter.formatCountLabel(
                    game.mixedServer, game.androidStatus,
                    game.reservedCount, game.playerCount
                )
            tvGamePlayerCount.visibility =
                if (tvGamePlayerCount.text.isNotEmpty()) View.VISIBLE else View.GONE
            // Entries with status "off" or an empty name are removed and the rest are capped at
            // two; a null list stays null and hides llWelfareTags.
            game.welfareTags?.filter { tag ->
                tag.status != "off" && tag.name.isNotEmpty()
            }?.let {
                if (it.size > 2) it.subList(0, 2)
                else it
            }.run {
                llWelfareTags.visibility =
                    if (this.isNullOrEmpty()) View.GONE else View.VISIBLE
                llWelfareTags.setTags(this)
            }
            // This reads the welfare container's visibility set just above, so it cannot move
            // before that block.
            binding.llGamePlayerCount.visibility =
                if (binding.tvGamePlayerCount.text.isNotEmpty() || binding.llWelfareTags.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            discountTagView.bindData(game.discountTags?.firstOrNull())
        }
    }
}
