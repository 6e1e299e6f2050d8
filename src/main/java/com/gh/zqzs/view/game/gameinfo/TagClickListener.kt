/*
 * On a tag tap, sends an analytics event with the tag name, then opens that tag's page with its
 * id, its name and the fragment's page track extended by a label.
 */
package com.gh.zqzs.view.game.gameinfo

import android.view.View
import android.widget.TextView
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.Tag
import com.gh.zqzs.databinding.FragmentGameInfoBinding
import kotlin.jvm.internal.Ref

internal class TagClickListener(
        private val textView: TextView,
        private val tag: Tag,
        index: Int,
        binding: FragmentGameInfoBinding,
        ref: Ref.IntRef,
        count: Int,
        list: ArrayList<*>,
        private val fragment: GameInfoFragment,
        game: Game
) : View.OnClickListener {

    override fun onClick(view: View) {
        MtaHelper.sendEvent("游戏详情页点击事件", "游戏标签", tag.name)
        // The merged track text embeds tag.name, so each tag leaves its own trail entry.
        IntentUtils.openTag(textView.context, tag.id, tag.name, fragment.pageTrack.merge("游戏详情-标签[${tag.name}]"))
    }
}
