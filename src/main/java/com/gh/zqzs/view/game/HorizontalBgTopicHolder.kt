/*
 * Shows one topic as a card with a background image, a title, a "more" button and a horizontally
 * scrolling row of its games. bind loads the header and then wires the inner RecyclerView and
 * adapter. A scroll listener redraws a black gradient overlay whose starting alpha grows with the
 * horizontal scroll offset. Tapping the "more" button or a game opens a page, passing a PageTrack
 * merged with a path built from pageName, the topic name and the tapped item.
 */
package com.gh.zqzs.view.game

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.PageUtils
import com.gh.zqzs.common.widget.DrawableView
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.data.Topic
import app.binding.ItemHorizontalGameBinding

class HorizontalBgTopicHolder(val view: View, val pageTrack: PageTrack, val pageName: String)
    : RecyclerView.ViewHolder(view) {

    private val topicNameView: TextView = view.findViewById(R.id.tv_topic_name)
    private val gameContainer: RecyclerView = view.findViewById(R.id.container_game)
    private val moreButton: TextView = view.findViewById(R.id.btn_more)
    private val gradientView: View = view.findViewById(R.id.gradient_view)
    /**
     * The layout manager and adapter are created once per holder and reused on every bind, so a
     * recycled holder only swaps the adapter's topic.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(view.context)
    private val gameAdapter: HorizontalGameAdapter = HorizontalGameAdapter(pageTrack, pageName)

    private fun setupGameList(topic: Topic) {
        layoutManager.orientation = RecyclerView.HORIZONTAL
        gameContainer.layoutManager = layoutManager
        // The topic is set before the adapter is attached, so the count the RecyclerView reads
        // already reflects the new games.
        gameAdapter.setTopic(topic)
        gameContainer.adapter = gameAdapter
        // Listeners from an earlier bind are cleared, so a recycled holder keeps a single one.
        gameContainer.clearOnScrollListeners()
        gameContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The offset is read in pixels and converted to dp before it becomes an alpha.
                val scrollX = DisplayUtils.pxToDp(gameContainer.computeHorizontalScrollOffset())

                // gradient start alpha follows the scroll offset, capped at 45
                val alpha = if (scrollX >= 45) 45 else scrollX

                val one = "#" + DrawableView.alphaToHex(alpha) + "000000"
                val three = "#" + DrawableView.alphaToHex(45) + "000000"

                // The gradient runs from the scroll-dependent color to the fixed 45-alpha black,
                // sized to the overlay's current width.
                gradientView.background = DrawableView.createGradientShape(gradientView.width, Color.parseColor(one), Color.parseColor(three))
            }
        })
    }

    fun bind(topic: Topic?) {
        // A null topic returns early, so a recycled holder keeps whatever the previous bind
        // showed.
        if (topic == null) return

        ImageHelper.loadImage(view.context, topic.background, view)
        topicNameView.text = topic.topicName
        moreButton.setOnClickListener {
            PageUtils.openTopic(view.context, topic.hrefType, topic.hrefLink, topic.hrefName,
                    topic.type, topic.topicId, topic.topicName, pageTrack.merge(
                    "$pageName-专题[${topic.topicName}]-${moreButton.text}"
            ))
        }

        setupGameList(topic)
    }

    class HorizontalGameAdapter(private val mPageTrack: PageTrack, private val mPageName: String) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Starts as an empty Topic, so getItemCount works before setTopic is called; null games
         * count as 0 items.
         */
        private var topic: Topic = Topic()

        fun setTopic(topic: Topic) {
            this.topic = topic
        }

        override fun getItemCount(): Int {
            return topic.games?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HorizontalGameHolder) {
                // The position stays within range because getItemCount derives from the same games
                // list.
                val game = topic.games!![position]
                val binding = holder.binding
                binding.game = game
                val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // Only the first game gets a 105dp left inset. Other positions are reset to 0
                // because recycled views keep their old layout params.
                if (position == 0) {
                    layoutParams.leftMargin = DisplayUtils.dpToPx(105f)
                } else {
                    layoutParams.leftMargin = DisplayUtils.dpToPx(0f)
                }

                layoutParams.rightMargin = DisplayUtils.dpToPx(12f)
                binding.root.layoutParams = layoutParams

                binding.root.setOnClickListener {
                    IntentUtils.openGameInfoPage(holder.binding.root.context, game.id, mPageTrack.merge(
                            mPageName + "-专题[" + topic.topicName + "]-游戏[" + game.name + "]"
                    ))
                }

                // The text size and white color are set on every bind, overriding the item
                // layout's defaults for this background-image card.
                binding.nameText.textSize = 12f
                binding.nameText.setTextColor(ContextCompat.getColor(
                        binding.root.context, R.color.colorWhite))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ItemHorizontalGameBinding>(
                    (parent.context as Activity).layoutInflater, R.layout.item_horizontal_game, parent, false)

            return HorizontalGameHolder(binding)
        }

        class HorizontalGameHolder(val binding: ItemHorizontalGameBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
