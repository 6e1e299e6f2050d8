/*
 * Renders a game's articles as a custom FrameLayout. bindArticles turns each article's classify
 * code into a display label, stores a page track, replaces the adapter's list and refreshes it.
 * The adapter chooses one of two row layouts depending on whether an article has a thumbnail. In
 * both layouts it puts the label in front of the title as a RoundedTagSpan. Taps open other
 * screens through IntentNavigator.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import app.binding.ItemArticleForGameDetailBinding
import app.binding.ItemGameDetailArticlesBinding
import app.binding.ItemRoundIconBinding
import app.model2.Article
import ui.span.RoundedTagSpan

class GameArticlesView : FrameLayout {

    private val binding: ItemGameDetailArticlesBinding
    /**
     * Lazy, but it is first read in the constructor when attached to articleList, so every
     * bindArticles call uses this same instance.
     */
    private val adapter by lazy { ArticleAdapter() }

    /**
     * Maps a known code to its string resource. An unrecognized code is returned as is, and null
     * becomes an empty string, which onBindViewHolder treats as no tag. Example: "news" yields
     * R.string.news, and "guide" stays "guide".
     */
    private fun translateType(type: String?): String {
        val application = App.app
        return when (type) {
            "column" -> application.getString(R.string.column)
            "news" -> application.getString(R.string.news)
            "talk" -> application.getString(R.string.talk)
            "higher" -> application.getString(R.string.higher)
            "middle" -> application.getString(R.string.middle)
            "novice" -> application.getString(R.string.novice)
            "rank" -> application.getString(R.string.rank)
            "activity" -> application.getString(R.string.activity)
            "notice" -> application.getString(R.string.notice)
            "no_classify" -> application.getString(R.string.no_classify)
            "evaluation" -> application.getString(R.string.evaluation)
            else -> type ?: ""
        }
    }

    fun bindArticles(articles: List<Article>, fragment: GameDetailFragment) {
        // Re-registered on each call; the game fields are read at tap time.
        binding.moreText.setOnClickListener {
            IntentNavigator.openArticle(fragment.requireContext(), fragment.gameId, fragment.viewModel.game?.showName, fragment.viewModel.game?.versionSuffix, fragment.pageTrack.merge("游戏详情[${fragment.viewModel.game?.gameName}]"))
        }

        // Changes the caller's Article objects in place.
        articles.forEach {
            it.classify = translateType(it.classify)
        }

        // Rows read this field when clicked, so the new value also applies to rows already on
        // screen.
        adapter.pageTrack = fragment.pageTrack.merge("游戏详情[${fragment.viewModel.game?.gameName}]")
        adapter.articles.apply {
            clear()
            addAll(articles)
        }
        adapter.notifyDataSetChanged()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemGameDetailArticlesBinding.inflate(LayoutInflater.from(context), this)
        binding.articleList.adapter = adapter
    }

    private class ArticleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val articles: MutableList<Article> = mutableListOf()

        /**
         * Gap in pixels to the right of every row except the last.
         */
        private val spacing = DimensionUtils.scaleIntToPx(12)

        var pageTrack: PageTrack = PageTrack.create()

        override fun getItemViewType(position: Int): Int {
            // Returns only 0 or 1, the two values onCreateViewHolder handles.
            val thumbnail = articles[position].thumbnail
            // 图文显示图片，没有则只显示文字
            return if (thumbnail.isNullOrEmpty()) 0 else 1
        }

        override fun getItemCount(): Int {
            return articles.size
        }

        /**
         * Type 0 gets the text-only binding. Any other value inflates the image-and-text layout
         * through DataBindingUtil, typed as ItemRoundIconBinding.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val binding = ItemArticleForGameDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextViewHolder(binding)
            } else {
                val binding: ItemRoundIconBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_article_image_and_text, parent, false)
                ImageViewHolder(binding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TextViewHolder) {
                val binding = holder.binding
                val entity = articles[position]
                binding.viewModel = entity
                // Holders are recycled, so the margin is set on every bind. With three articles,
                // positions 0 and 1 get spacing and position 2 gets 0. A holder that was last
                // before can return at a middle position.
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                if (position == articles.size - 1) {
                    params.rightMargin = 0
                } else {
                    params.rightMargin = spacing
                }
                binding.root.layoutParams = params
                // The listener captures the bind-time position and looks the article up when
                // tapped.
                binding.root.setOnClickListener { IntentNavigator.openArticleDetail(binding.root.context, articles[position].id, pageTrack) }

                // An empty classify, which comes from a null code in translateType, shows the bare
                // title with no tag.
                if (entity.classify.isEmpty()) {
                    binding.valueText.text = entity.title
                } else {
                    val title = entity.title
                    // Two spaces separate the tag from the title unless the title contains 《, in
                    // which case the title follows the tag directly. Example: classify "News" and
                    // title "Patch" give "News  Patch", and the span covers indices 0 to 3.
                    val text = entity.classify + if (title?.contains("《") != true) "  $title" else title
                    val builder = SpannableStringBuilder(text)
                    val span = RoundedTagSpan(
                            strokeColor = ContextCompat.getColor(binding.valueText.context, R.color.colorBlueTheme),
                            textColor = ContextCompat.getColor(binding.valueText.context, R.color.colorBlueTheme),
                            textSize = ScreenUtils.dpToPxFromContext(binding.root.context, 10f))

                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the tag.
                    builder.setSpan(span, 0, entity.classify.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.valueText.text = builder
                }
            } else if (holder is ImageViewHolder) {
                val binding = holder.binding
                val entity = articles[position]
                binding.item = entity
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                if (position == articles.size - 1) {
                    params.rightMargin = 0
                } else {
                    params.rightMargin = spacing
                }
                binding.root.layoutParams = params
                binding.root.setOnClickListener { IntentNavigator.openArticleDetail(binding.root.context, articles[position].id, pageTrack) }
                // Only this branch loads an image, since view type 1 means the thumbnail is
                // non-empty.
                ImageLoader.loadImageNoCrossFade(binding.root.context, entity.thumbnail, binding.mIcon)

                if (entity.classify.isEmpty()) {
                    binding.mName.text = entity.title
                } else {
                    val title = entity.title
                    // Same composition as the text-only branch, written to mName.
                    val text = entity.classify + if (title?.contains("《") != true) "  $title" else title
                    val builder = SpannableStringBuilder(text)
                    val span = RoundedTagSpan(
                            strokeColor = ContextCompat.getColor(binding.mName.context, R.color.colorBlueTheme),
                            textColor = ContextCompat.getColor(binding.mName.context, R.color.colorBlueTheme),
                            textSize = ScreenUtils.dpToPxFromContext(binding.root.context, 10f))

                    builder.setSpan(span, 0, entity.classify.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.mName.text = builder
                }
            }
        }
    }

    class TextViewHolder(val binding: ItemArticleForGameDetailBinding) : RecyclerView.ViewHolder(binding.root)

    class ImageViewHolder(val binding: ItemRoundIconBinding) : RecyclerView.ViewHolder(binding.root)
}
