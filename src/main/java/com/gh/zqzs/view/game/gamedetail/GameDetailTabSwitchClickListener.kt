/*
 * On any click, posts an RxBus tab-switch event with the value 1. One shared object serves every
 * view.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent

object GameDetailTabSwitchClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        RxBus.post(RxEvent.Type.ACTION_SWITCH_GAME_INFO_TAB, 1)
    }

}
