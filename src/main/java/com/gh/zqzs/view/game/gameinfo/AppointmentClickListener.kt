/*
 * Handles a tap on the appointment control of the game detail page. A logged-in user gets an
 * analytics log and the view model's appointment action, and anyone else gets a login prompt and
 * is sent to a login screen.
 */
package com.gh.zqzs.view.game.gameinfo

import android.view.View
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.download.ApkStatus
import app.account3.UserManager
import com.gh.zqzs.common.util.HashUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.LogHubUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.FragmentGameInfoBinding

internal class AppointmentClickListener(
        private val binding: FragmentGameInfoBinding,
        private val fragment: GameInfoFragment,
        status: ApkStatus,
        track: PageTrack
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (UserManager.instance.isLoggedIn()) {
            // While the fragment reports loading, taps are dropped, so a pending request gets
            // neither a second log nor a second appointment call.
            if (fragment.loading) return
            // The second argument hashes the game id joined with the current millisecond time, so
            // each tap yields a distinct value even for the same game.
            LogHubUtils.getInstance().sendLog("appointment", HashUtils.hash(fragment.game.id + System.currentTimeMillis()), fragment.game.id, fragment.pageTrack.path)
            fragment.viewModel.onAppointmentClick()
        } else {
            ToastUtils.showLocalizedToast(fragment.getString(R.string.need_login))
            // Without a stored token open the full login, otherwise the fast login
            if (TokenUtils.getToken().isEmpty()) {
                IntentUtils.openLogin(binding.progressGrayView.context)
            } else {
                IntentUtils.openFastLogin(binding.progressGrayView.context)
            }
        }
    }
}
