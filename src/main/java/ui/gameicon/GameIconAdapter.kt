/*
 * Shows a list of GameIcon items in a RecyclerView as a repeating strip. The item count is
 * reported as effectively unbounded and each position wraps back onto the list, so scrolling
 * cycles through the icons. Tapping an icon runs the optional callback, then opens that game's
 * detail page with the given PageTrack.
 */
package ui.gameicon

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameIconBinding2 as GameIconBinding
import app.model2.GameIcon
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.data.PageTrack

class GameIconAdapter(
    private val iconList: List<GameIcon>,
    private val pageTrack: PageTrack,
    private val onIconClick: ((GameIcon) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Int.MAX_VALUE makes the list appear endless. An empty list must return 0, because otherwise
     * the modulo in onBindViewHolder would divide by zero.
     */
    override fun getItemCount(): Int {
        return if (iconList.isNotEmpty()) {
            Int.MAX_VALUE
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: GameIconBinding =
            DataBindingUtil.inflate(
                (parent.context as Activity).layoutInflater,
                R.layout.item_horizontal_game_icon,
                parent,
                false
            )
        return IconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IconViewHolder) {
            // Wraps the position onto the list: with 3 icons, position 7 binds iconList[1].
            val icon = iconList[position % iconList.size]
            holder.binding.gameItem = icon
            holder.binding.gameIconView.setCornerText(icon.cornerMark)
            holder.binding.gameIconView.setMarks(
                icon.icon,
                icon.originalIcon
            )
            // A null or empty peculiarityTags list gives no superscript.
            holder.binding.gameIconView.setSuperscript(icon.peculiarityTags?.firstOrNull())
            holder.binding.root.setOnClickListener {
                onIconClick?.invoke(icon)
                IntentNavigator.openGameDetail(it.context, icon.gameId, pageTrack)
            }
        }
    }

    class IconViewHolder(val binding: GameIconBinding) :
        RecyclerView.ViewHolder(binding.root)
}
