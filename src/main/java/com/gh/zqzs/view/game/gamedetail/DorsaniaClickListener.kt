package com.gh.zqzs.view.game.gamedetail

import android.view.View
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.GameDetailItemData

/**
 * Opens the gift-pack detail; a null dorsania passes null ids.
 */
internal class DorsaniaClickListener(
        private val data: GameDetailItemData) : View.OnClickListener {

    override fun onClick(v: View) {
        IntentUtils.openDorsaniaDetail(v.context, data.dorsania?.gameId, data.dorsania?.id)
    }
}
