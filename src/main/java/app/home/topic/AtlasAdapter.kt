/*
 * Shows a topic's atlas images as a row of data-bound items and opens each image's link when it is
 * tapped. The number of items is the smaller of the topic's image limit and its atlas list size.
 * onBindViewHolder sizes each image from the topic's ratio string: a lone image fills the item
 * width, while several images get a fixed height per known ratio and a 10dp gap between them. A
 * "position/count" title is shown unless the topic's style is "single".
 */
package app.home.topic

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeImageDetailBinding
import app.model2.Atlas
import app.model2.Topic
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.getScreenWidth
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AtlasAdapter(mContext: Context, mTopic: Topic, mPageTrack: PageTrack, mPageName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context = mContext
    private var topic: Topic = mTopic
    private val pageTrack: PageTrack = mPageTrack
    private val pageName = mPageName
    /**
     * The item width is the screen width minus 32dp.
     */
    private val itemWidth = App.getScreenWidth() - 32.dpToPxInt()
    /**
     * Heights are converted to pixels once and reused by the ratio cases in onBindViewHolder:
     * 100dp for "2:1" and "16:7", 70dp for "4:1", 120dp for "1:1" and 110dp for "16:9".
     */
    private val height100 = 100.dpToPxInt()
    private val height70 = 70.dpToPxInt()
    private val height120 = 120.dpToPxInt()
    private val height110 = 110.dpToPxInt()

    @SensorsDataInstrumented
    private fun onAtlasClick(atlas: Atlas, v: View) {
        // The track label uses linkName, or the title when linkName is blank. For example, page
        // "A", topic "B" and a blank linkName with title "C" give "A-图集[B]-大图[C]".
        LinkRouter.routeLink(
            context,
            atlas.linkType,
            atlas.linkId,
            atlas.linkName,
            atlas.showType,
            atlas.linkId,
            atlas.linkName,
            pageTrack.merge("$pageName-图集[${topic.topicName}]-大图[${
            if (atlas.linkName.isBlank()) atlas.title else atlas.linkName}]")
        )
        //神策自动埋点-SensorsDataAOP-
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getItemCount(): Int {
        // This is the smaller of the two values, so a limit of 3 with 5 images shows 3. atlas must
        // be non-null here or the !! throws.
        return if (topic.atlasImageLimit > topic.atlas!!.size) topic.atlas!!.size else topic.atlasImageLimit
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AtlasViewHolder) {
            // position is below itemCount, which never exceeds the atlas size, so the index is in
            // range.
            val atlasData = topic.atlas!![position]
            val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            val imgLayoutParams = holder.binding.leftImage.layoutParams
            // Only one image: full item width, height from the ratio
            if (topic.atlas!!.size == 1) {
                val ratios = topic.atlasRatio.split(":")
                // atlasRatio is "w:h" with integers and a non-zero w. For example, a 1000px
                // width with "16:9" gives a height of 1000*9/16 = 562px, using integer division.
                // A ratio without a colon (the default "") leaves the height as it is.
                if (ratios.size > 1) imgLayoutParams.height = (itemWidth * ratios[1].toInt()) / ratios[0].toInt()
                imgLayoutParams.width = itemWidth
                holder.binding.leftImage.layoutParams = imgLayoutParams
            } else {
                // Both values are assigned on every bind because holders are recycled and may
                // carry the previous margin.
                layoutParams.leftMargin = if (position != 0) 10.dpToPxInt() else 0
                holder.binding.root.layoutParams = layoutParams
                // A ratio outside these five cases leaves the image's width and height as inflated
                // or as last set on this recycled view. Widths use integer division: a 330px
                // height with "16:9" gives 330*16/9 = 586px.
                when(topic.atlasRatio) {
                    "2:1" -> {
                        imgLayoutParams.height = height100
                        imgLayoutParams.width = height100 * 2
                    }
                    "4:1" -> {
                        imgLayoutParams.height = height70
                        imgLayoutParams.width = height70 * 4
                    }
                    "1:1" -> {
                        imgLayoutParams.height = height120
                        imgLayoutParams.width = height120
                    }
                    "16:9" -> {
                        imgLayoutParams.height = height110
                        imgLayoutParams.width = height110 * 16 / 9
                    }
                    "16:7" -> {
                        imgLayoutParams.height = height100
                        imgLayoutParams.width = height100 * 16 / 7
                    }
                }
                holder.binding.leftImage.layoutParams = imgLayoutParams
            }
            holder.binding.shapeItem = atlasData
            holder.binding.detailItem = topic
            if (topic.atlasStyle != "single") {
                // itemCount is the capped count, so the third of 5 shown items reads "3/5".
                holder.binding.title = "${position + 1}/${itemCount}"
            } else {
                holder.binding.title = ""
            }
            // The listener is replaced on each bind so that it always routes the atlas entry
            // currently bound.
            holder.binding.root.setOnClickListener {
                onAtlasClick(atlasData, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // parent.context must be an Activity, because the cast throws for any other Context.
        return AtlasViewHolder(DataBindingUtil.inflate(((parent.context) as Activity).layoutInflater, R.layout.item_atlas, parent, false))
    }

    class AtlasViewHolder(binding: ShapeImageDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ShapeImageDetailBinding = binding
    }
}
