/*
 * Gates the experience-level web view behind login: a logged-out user only gets a toast asking
 * them to log in first, while a logged-in user gets the web view.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import app.account3.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.databinding.ItemCommentForGameDetailBinding

internal class CommentLoginClickListener(
        private val binding: ItemCommentForGameDetailBinding) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!UserManager.isLoggedIn()) {
            ToastUtils.showLocalizedToast("请先到我的页面登录")
        } else {
            IntentUtils.openExperienceLevelWebView(binding.root.context)
        }
    }
}
