/*
 * Shows game search results in a list and colors every literal occurrence of the current keyword
 * inside each game name. The adapter inflates one row layout per item and, at bind time, rebuilds
 * the name text as a span-decorated string from the item's gameName and the keyword field.
 */
package app.voucher

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameSearchResultBinding
import app.model2.SimpleGame
import java.util.regex.Pattern
import ui.list.BaseListAdapter

class KeywordHighlightAdapter : BaseListAdapter<SimpleGame>() {

    /**
     * Read only when a row is bound, so rows already on screen keep their old highlighting until
     * they are bound again; assigning it does not itself refresh the list.
     */
    var keyword = ""

    /**
     * pattern is matched as literal text. An empty keyword matches only zero-width
     * positions, so no characters are colored.
     */
    private fun highlight(text: String, pattern: String): SpannableString {
        val spannableString = SpannableString(text)
        // Pattern.quote turns regex characters into plain text, so a keyword "a.b" matches only
        // the exact text "a.b", not "axb"; matching is case-sensitive.
        val p = Pattern.compile(Pattern.quote(pattern))
        val m = p.matcher(spannableString)
        // Matches do not overlap: for text "aaa" and keyword "aa" only the first two characters
        // are colored. Each match gets its own span in a fixed color.
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#ff2929")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: SimpleGame, position: Int) {
        // Holders of any other type are left unchanged.
        when (holder) {
            is HighlightViewHolder -> {
                holder.binding.nameView.text = highlight(item.gameName, keyword)
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context must be an Activity; any other context makes this cast throw.
        val inflater = (parent.context as Activity).layoutInflater
        val binding = GameSearchResultBinding.inflate(inflater, parent, false)
        return HighlightViewHolder(binding)
    }

    class HighlightViewHolder(val binding: GameSearchResultBinding) : RecyclerView.ViewHolder(binding.root)

}
