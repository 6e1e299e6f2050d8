/*
 * Binds a topic card by giving its horizontal RecyclerView a new AtlasAdapter for the topic. For
 * "single" style, it first trims the topic's atlas list to its first image, which changes the
 * Topic object itself.
 */
package app.home.topic

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBankuaiTopicCardBinding
import app.model2.Topic
import com.gh.zqzs.data.PageTrack

class TopicViewHolder(
    mFragment: Fragment,
    private val binding: ItemBankuaiTopicCardBinding,
    mPageTrack: PageTrack,
    mPageName: String
) : RecyclerView.ViewHolder(binding.root) {

    private val pageTrack: PageTrack = mPageTrack
    private val pageName: String = mPageName
    private var topic: Topic? = null
    private val layoutManager = LinearLayoutManager(mFragment.context)

    fun bindTopic(topic: Topic) {
        // Binding a topic equal to the current one returns early and keeps the existing adapter.
        if (topic == this.topic) return
        this.topic = topic

        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rvAtlas.layoutManager = layoutManager
        // After trimming, AtlasAdapter sees exactly one image and takes its full-width branch.
        if (topic.atlasStyle == "single" && topic.atlas!!.size > 1) {
            topic.atlas = topic.atlas?.subList(0, 1)
        }
        binding.rvAtlas.adapter = AtlasAdapter(binding.root.context, topic, pageTrack, pageName)
    }
}
