/*
 * Opens the main screen on "rank_page", then posts an RxBus event asking for a switch to a
 * specific rank tab.
 */
package com.gh.zqzs.view.game.gameinfo

import android.view.View
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.Game

internal class RankClickListener(
        private val fragment: GameInfoFragment,
        game: Game
) : View.OnClickListener {

    override fun onClick(view: View) {
        IntentUtils.openMainWithData(fragment.context, "rank_page")
        // fragment.game.rank must be non-null on tap, because it is read with !! to get the
        // topicId.
        RxBus.instance.post(RxEvent.Type.ACTION_SWITCH_TO_SPECIFIC_RANK_TAB, fragment.game.rank!!.topicId)
    }
}
