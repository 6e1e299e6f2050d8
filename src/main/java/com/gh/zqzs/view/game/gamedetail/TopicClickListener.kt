/*
 * Opens the bottom-banner topic's page, passing the topic's href type, link and name along with
 * its type, id and name. With no topic, every argument is null and the track label shows "[null]".
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import android.widget.TextView
import com.gh.zqzs.common.util.PageUtils
import com.gh.zqzs.data.GameDetailItemData

internal class TopicClickListener(
        private val textView: TextView,
        private val adapter: GameDetailAdapter,
        private val data: GameDetailItemData) : View.OnClickListener {

    override fun onClick(view: View?) {
        PageUtils.openPageDetailed(textView.context, data.topic?.hrefType, data.topic?.hrefLink, data.topic?.hrefName, data.topic?.type, data.topic?.topicId, data.topic?.topicName, adapter.getPageTrack().merge("${adapter.getPageTitle()}-底部广告位专题[${data.topic?.topicName}]-更多"))
    }
}
