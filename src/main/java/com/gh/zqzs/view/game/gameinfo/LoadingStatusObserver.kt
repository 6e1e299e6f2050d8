/*
 * Shows a loading failure on GameInfoFragment whenever the view model posts a LoadingStatus. A
 * NO_INTERNET_CONNECTION status shows a hint whose link opens the airplane-mode settings and also
 * toasts the status message. Any other status, including null, shows a timeout or tap-to-retry
 * text and arms a one-shot retry on the root view. GameObserver clears that text and listener once
 * a game arrives.
 */
package com.gh.zqzs.view.game.gameinfo

import android.content.Intent
import android.provider.Settings
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.LoadingStatus
import app.account3.UserManager
import com.gh.zqzs.common.util.ToastUtils

internal class LoadingStatusObserver(private val fragment: GameInfoFragment) : Observer<LoadingStatus> {

    override fun onChanged(it: LoadingStatus?) {
        if (it?.errorType == LoadingStatus.ErrorType.NO_INTERNET_CONNECTION) {
            val hintTextView = fragment.binding.tvError
            hintTextView.visibility = View.VISIBLE
            val hintText = "网络异常，点击检查"
            // Wraps only the word 检查 in a colored font tag so Html.fromHtml renders it
            // highlighted.
            val setStr = hintText.replace("检查", "<font color=\"#219bfd\">检查</font>")
            hintTextView.text = Html.fromHtml(setStr)
            hintTextView.setOnClickListener {
                fragment.startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
            }
            fragment.binding.loadingView.setLoading(false)
            ToastUtils.showLocalizedToast(it!!.message)
        } else {
            val binding = fragment.binding
            val hintTextView = binding.tvError
            hintTextView.visibility = View.VISIBLE
            hintTextView.text = if (it?.errorType == LoadingStatus.ErrorType.CONNECT_TIMEOUT) {
                fragment.getString(R.string.network_timeout_error)
            } else {
                fragment.getString(R.string.click_retry)
            }

            binding.loadingView.setLoading(false)
            // The retry reloads the detail and, for a logged-in user, the collection status, then
            // removes itself so each error allows one retry tap.
            binding.root.setOnClickListener { view: View ->
                binding.tvError.visibility = View.GONE
                fragment.binding.loadingView.setLoading(true)
                fragment.viewModel.loadGameDetail()
                //重新获取收藏状态
                if (UserManager.isLoggedIn()) {
                    fragment.viewModel.checkGameCollected(fragment.gameId)
                }
                view.setOnClickListener(null)
            }
        }
    }
}
