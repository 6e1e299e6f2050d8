/*
 * Binds a list of Game items into item_game_name rows and colours every occurrence of the current
 * search keyword in the shown name and version suffix. createItemViewHolder inflates each row
 * through data binding. bindItem then fills the row, picks a name through a fallback chain, and
 * sets tag backgrounds, sizes and visibility from the game's discount and voucher flags.
 * highlightKeyword is read at bind time, so it must be set before rows bind, for example before
 * submitList2 triggers a full rebind. The adapter is its own footer listener and supplies the
 * footer text.
 */
package app.binding2

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameCommentBinding
import app.model2.Game
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.DisplayUtils
import java.util.regex.Pattern
import ui.list.BaseListAdapter

class GameNameAdapter(private val context: Context) : BaseListAdapter<Game>(),
    BaseListAdapter.FooterListener {

    /**
     * An empty keyword makes highlightMatches return the text with no spans.
     */
    var highlightKeyword: String = ""

    init {
        setFooterListener(this)
    }

    /**
     * Returns text with one colour span per literal, case-sensitive match of keyword.
     * Pattern.quote stops characters such as "." or "+" from acting as regex, so "a.b" matches
     * only "a.b" and not "axb". Matches do not overlap: in "aaa" the keyword "aa" colours only
     * 0..2.
     */
    private fun highlightMatches(text :String, keyword: String) : SpannableString{
        // 该变量在每次调用都是独有的
        val spannable = SpannableString(text);

        // 判空处理
        if (keyword.isBlank() || text.isBlank()) {
            // A keyword made only of spaces also counts as blank here, so nothing is coloured.
            return spannable
        }

        // 获取匹配正则，返回一个匹配器
        val matcher = Pattern.compile(Pattern.quote(keyword)).matcher(spannable)

        // 设置所有查询到结果的文字颜色
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match uncoloured.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#ff4751")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        // Holders of any other type, such as the footer's, are left untouched.
        if (holder !is GameNameViewHolder) {
            return
        }

        holder.binding.apply {
            setGameDetail(item)

            // The fallback order is showName, then gameShowName, then gameName. For example,
            // showName "" and gameShowName "X" shows "X". gameName is used even if it is blank
            // too.
            var name = item.showName
            if (name.isBlank()) {
                name = item.gameShowName
            }
            if (name.isBlank()) {
                name = item.gameName
            }
            titleText.text = highlightMatches(name, highlightKeyword)

            // A null suffix becomes "" so highlighting always gets a string, and the view is then
            // hidden below.
            tvGameVersionSuffix.text = highlightMatches(item.versionSuffix?:"", highlightKeyword)

            tvGameVersionSuffix.visibility = if (!item.versionSuffix.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Both branches set the background and the size because a recycled row keeps its
            // previous values: 46x16 dp with a discount tag, 45x14 dp without one.
            if (item.hasDiscountTag()) {
                tvGameIncrease.setBackgroundResource(R.drawable.iv_voucher_game_increase)
                // If layoutParams is null, only the background changes.
                tvGameIncrease.layoutParams?.let {
                    it.width = DimensionUtils.dpToPx(46f)
                    it.height = DimensionUtils.dpToPx(16f)
                }
            } else {
                tvGameIncrease.setBackgroundResource(R.drawable.iv_voucher_game_no_increase)
                tvGameIncrease.layoutParams?.let {
                    it.width = DimensionUtils.dpToPx(45f)
                    it.height = DimensionUtils.dpToPx(14f)
                }

            }
            // This is set before the label bar and the background are chosen, because both read
            // this view's visibility.
            tvGameUnavailable.visibility = if (!item.voucherUse) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 任一标签可见时显示标签栏
            llGameLabels.visibility =
                if (tvGameIncrease.visibility == View.VISIBLE || tvGameUnavailable.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            // Null clears an unavailable background that a recycled row may still carry.
            root.background =
                if (tvGameUnavailable.visibility == View.VISIBLE) ContextCompat.getDrawable(root.context, R.drawable.bg_voucher_game_unavailable) else null
        }
    }

    override fun onFooterClick() {

    }

    override fun getFooterHint(): String {
        // Text shown in the footer row comes from the no_more_a string.
        return context.getString(R.string.no_more_a)
    }

    /**
     * Keeps the generated binding so bindItem can reach the row's views.
     */
    class GameNameViewHolder(val binding: GameCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * The host activity's inflater is used when one is found, otherwise one from the parent's
         * context. attachToRoot is false because RecyclerView attaches the row itself.
         */
        val activity = DisplayUtils.findActivity(parent.context)
        val layoutInflater = activity?.layoutInflater ?: LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<GameCommentBinding>(layoutInflater,
                R.layout.item_game_name, parent, false)
        return GameNameViewHolder(binding)
    }

    /**
     * The list is copied into a new ArrayList, so later changes to the caller's list do not reach
     * items. Every row is then rebound with no diffing.
     */
    override fun submitList2(list: List<Game>) {
        this.items = ArrayList(list)
        setLastSize(items.size)
        notifyDataSetChanged()
        onListChanged()
    }

}
