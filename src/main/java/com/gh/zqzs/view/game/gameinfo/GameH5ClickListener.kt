/*
 * Opens the game's h5Url in a full-screen web view, in landscape when orientation is "horizontal".
 * Games whose h5Method is "sdk" need a login: without one, the user is prompted and sent to a
 * login screen. With one, the URL gains game id, name and icon query parameters plus the user's
 * access and refresh tokens. Other games open the URL unchanged.
 */
package com.gh.zqzs.view.game.gameinfo

import android.net.Uri
import android.view.View
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.download.ApkStatus
import app.account3.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.FragmentGameInfoBinding

internal class GameH5ClickListener(
        private val binding: FragmentGameInfoBinding,
        private val fragment: GameInfoFragment,
        status: ApkStatus,
        track: PageTrack
) : View.OnClickListener {

    override fun onClick(view: View) {
        if ("sdk" == fragment.game.h5Method && !UserManager.instance.isLoggedIn()) {
            ToastUtils.showLocalizedToast(fragment.getString(R.string.need_login))
            if (TokenUtils.getToken().isEmpty()) {
                IntentUtils.openLogin(binding.progressView.context)
            } else {
                IntentUtils.openFastLogin(binding.progressView.context)
            }
        } else {
            // onDownloadClick runs for every game that gets past the login gate, before any URL is
            // built.
            fragment.viewModel.onDownloadClick()
            if ("sdk" == fragment.game.h5Method) {
                // Add the game id if the url lacks it, then the game's name and icon
                val h5Url: String
                // A url with no "?", such as play/index, gains "?game_id=7". One like play?a=1
                // gains "&game_id=7", and one with "?" that already holds game_id is kept as is.
                // Name and icon then follow with "&" in every case.
                h5Url = (if (fragment.game.h5Url.contains("?")) {
                    if (fragment.game.h5Url.contains("game_id")) {
                        fragment.game.h5Url
                    } else {
                        fragment.game.h5Url + "&game_id=" + fragment.game.id
                    }
                } else {
                    fragment.game.h5Url + "?game_id=" + fragment.game.id
                }) + "&game_name=" + Uri.encode(fragment.game.name) + "&game_icon=" + Uri.encode(fragment.game.icon)
                val h5Token = if (UserManager.instance.isLoggedIn()) {
                    "$h5Url&access_token=${UserManager.instance.getToken().access.value}&refresh_token=${UserManager.instance.getToken().refresh.value}"
                } else {
                    h5Url
                }
                IntentUtils.openFullScreenWebView(binding.progressView.context, h5Token, "horizontal" == fragment.game.orientation)
            } else {
                IntentUtils.openFullScreenWebView(binding.progressView.context, fragment.game.h5Url, "horizontal" == fragment.game.orientation)
            }
        }
    }
}
