/*
 * Card on the game detail page showing an optional easy-play row, the launch time, a reservation
 * button and a notice flipper. bindGame fills all of these from one Game. The reservation state is
 * read once per call and captured by the button's click listener, so the button's look and
 * behaviour only change when bindGame runs again. Notices are delegated to
 * GamePeripheralView.bindNotices with this view's layout and flipper.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import app.account3.UserManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import app.binding.GameDetailLaunchTimeBinding
import app.model2.Game

class GameLaunchTimeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding: GameDetailLaunchTimeBinding = GameDetailLaunchTimeBinding.inflate(LayoutInflater.from(context), this)
    private var game: Game? = null

    /**
     * Vertical stacking, a scaled 12-unit bottom padding and the rounded background are set in
     * code, so they apply whatever the inflating layout declares.
     */
    init {
        orientation = VERTICAL
        setPadding(paddingLeft, paddingTop, paddingRight, DimensionUtils.scaleIntToPxAlt(12))
        setBackgroundResource(R.drawable.bg_ffffff_corner_12dp)
    }

    fun bindGame(game: Game, fragment: GameDetailFragment, mPageTrack: PageTrack) {
        this.game = game
        // The row is shown only when relievedPlayStatus equals exactly "on"; otherwise it is
        // hidden and its click listener is left unchanged.
        val hasPlayParagraph = game.relievedPlayStatus == "on"
        binding.container.visibility = if (hasPlayParagraph) View.VISIBLE else View.GONE
        if (hasPlayParagraph) {
            binding.playText.text = game.relievedPlayLabel
            binding.container.setOnClickListener {
                IntentNavigator.openEasePlay(binding.container.context, game.gameId,
                        mPageTrack.merge("游戏详情[${game.gameName}]"))
            }
        }
        binding.launchTimeText.text = game.formatLaunchTime()
        val hasReserved = ReservationUtils.isReserved(game.gameId)
        if (hasReserved) {
            binding.reserveText.text = getContextString(App, R.string.item_bankuai_reserve_btn_reserved)
            binding.reserveText.setTextColor(getContextColor(App, R.color.color_a4a4a4))
            binding.reserveText.setBackgroundResource(R.drawable.bg_ebebeb_corner_45dp)
        } else {
            binding.reserveText.text = getContextString(App, R.string.item_bankuai_reserve_btn_reserve)
            binding.reserveText.setTextColor(getContextColor(App, R.color.color_ffffff))
            binding.reserveText.setBackgroundResource(R.drawable.bg_left_4fd5ff_right_219bfd_corner_45dp)
        }
        // Logged-out users get a toast and the login screen. For logged-in users, a tap posts a
        // reservation through the fragment's view model only if the game was not reserved when
        // bindGame ran; otherwise it does nothing.
        binding.reserveText.setOnClickListener {
            if (!UserManager.isLogin()) {
                ToastUtils.showShortToastAsync(getContextString(App, R.string.need_login))
                IntentNavigator.openLogin(binding.reserveText.context)
                return@setOnClickListener
            }
            if (!hasReserved) {
                fragment.viewModel.postReservation()
            }
        }
        GamePeripheralView.bindNotices(binding.noticeLayout, binding.noticeFlipper, game, mPageTrack)
    }
}
