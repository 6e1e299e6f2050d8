/*
 * Binds article search results into list rows. Each title shows every literal occurrence of the
 * current search keyword in red, and tapping a row opens the article detail page with this
 * adapter's page track. The keyword is read only at bind time, so rows already on screen keep
 * their old highlighting until they are rebound.
 */
package app.article

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextSpacerBinding as ItemArticleBinding
import app.model2.Article
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.regex.Pattern
import ui.list.BaseListAdapter

class ArticleSearchAdapter(private val pageTrack: PageTrack) : BaseListAdapter<Article>() {
    /**
     * A blank value, including whitespace only, turns highlighting off and shows plain titles.
     */
    var highlightKeyword = ""

    class ArticleViewHolder(val binding: ItemArticleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemArticleBinding>(
            (parent.context as Activity).layoutInflater,
            R.layout.item_article,
            parent,
            false
        )
        return ArticleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Article, position: Int) {
        if (holder is ArticleViewHolder) {
            val binding = holder.binding

            binding.model = item
            if (highlightKeyword.isBlank()) {
                binding.text.text = item.title
            } else {
                binding.text.text = highlightText(item.title, highlightKeyword)
            }
            binding.root.setOnClickListener {
                IntentNavigator.openArticleDetail(
                    binding.root.context,
                    item.id,
                    pageTrack
                )
                // The click is reported to the analytics helper after navigation has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Adds one red span for each non-overlapping match, found from left to right. Because the
     * keyword is quoted, characters such as "." or "*" match only themselves, and the pattern has
     * no flags, so matching is case-sensitive. For the title "abcab" and the keyword "ab", spans
     * cover 0 to 2 and 3 to 5.
     */
    private fun highlightText(text: String?, keyword: String): SpannableString {
        val builder = SpannableString(text)
        // 关键字按字面匹配
        val keywordPattern = Pattern.quote(keyword).toPattern()
        val matcher = keywordPattern.matcher(builder)
        while (matcher.find()) {
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#ff2929")),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }
}
