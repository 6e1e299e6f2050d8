/*
 * Adapter for a horizontal strip of game items, each showing the icon marks and a display name,
 * and opening the game detail page when tapped. setData must be called before the RecyclerView
 * asks for the item count, because mDataList is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException. The page track and page name passed with the list are read
 * when a click happens, not when the item is bound.
 */
package app.ui.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHorizontalGameBinding
import app.model2.Game
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.data.PageTrack

class HorizontalGameAdapter(private val enabled: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both stay null until setData runs; the click handler reads them when tapped.
     */
    private var pageTrack: PageTrack? = null
    private var pageName: String? = null
    private lateinit var mDataList: List<Game>

    override fun getItemCount(): Int = mDataList.size

    /**
     * Replaces the list and tracking values without notifying the adapter of the change.
     */
    fun setData(list: List<Game>, pageTrack: PageTrack, pageName: String) {
        this.mDataList = list
        this.pageTrack = pageTrack
        this.pageName = pageName
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders made by onCreateViewHolder are bound; any other holder is left untouched.
        if (holder !is HorizontalGameViewHolder) {
            return
        }
        val horizontalGame = mDataList[position]
        val binding = holder.binding
        with(binding) {
            gameIconView.setCornerText(horizontalGame.cornerMark) //设置角标文本
            gameIconView.setMarks(horizontalGame.icon, horizontalGame.originalIcon)
            gameIconView.setSuperscript(horizontalGame.superscriptTags?.firstOrNull())
            val showName = horizontalGame.showName
            // A blank showName falls back to gameName.
            tvName.text = if (showName.isBlank()) horizontalGame.gameName else showName

            val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            // Only the last item loses its right margin; with four games, positions 0 to 2 get
            // 12dp and position 3 gets 0. Both branches assign a value because holders are
            // recycled between positions, and reassigning layoutParams applies the change.
            if (position == mDataList.size - 1) {
                layoutParams.rightMargin = 0
            } else {
                layoutParams.rightMargin = ScreenUtils.dpToPx(12f)
            }
            root.layoutParams = layoutParams

            root.setOnClickListener {
                // The track is extended with the page name and the game's name; with no track set,
                // the default track is used instead.
                IntentNavigator.openGameDetail(root.context, horizontalGame.gameId, pageTrack?.merge("$pageName-游戏[${horizontalGame.gameName}]") ?: PageTrack.defaultTrack())
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // The hosting activity's inflater is preferred, with a fallback to one built from the
        // parent's context.
        var inflater = parent.context.findActivity()?.layoutInflater
            ?: LayoutInflater.from(parent.context)
        val binding = ItemHorizontalGameBinding.inflate(inflater, parent, false)
        return HorizontalGameViewHolder(binding)
    }

    class HorizontalGameViewHolder(val binding: ItemHorizontalGameBinding) :
            RecyclerView.ViewHolder(binding.root)
}
