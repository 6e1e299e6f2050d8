/*
 * Handles taps on a game-detail comment item. A logged-out user gets a toast prompt, and a
 * logged-in user gets the wealth-level web view, opened from the bound item's context.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import app.account3.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.databinding.ItemCommentForGameDetailBinding

class GameDetailCommentClickListener(private val binding: ItemCommentForGameDetailBinding) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!UserManager.isLoggedIn()) {
            ToastUtils.showToast("请先到我的页面登录")
        } else {
            IntentUtils.openWealthLevelWebView(binding.root.context)
        }
    }
}
