/*
 * Shows a paged list of exchange items and runs the voucher exchange flow on top of it. The
 * adapter calls back into onVoucherClick and onExchangeClick. A confirmed voucher click asks the
 * view model to exchange it. The outcome comes back through the exchangeState, notEnoughEvent and
 * userInfo LiveData observed in onViewCreated. On success the point balance is reloaded, a success
 * dialog offers to launch the game, the item is marked as obtained in memory and the list is
 * refreshed. A floating icon is hidden or shown according to scroll direction.
 */
package com.gh.zqzs.view.game.changeGame.v8exchange

import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.AppLauncher
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.view.float_.FloatIconManager
import app.binding.ChangeGameExchangeBinding
import app.dialog.ConfirmDialog
import exchange.ExchangeItem
import changegame.VoucherSuccessDialog as ExchangeSuccessDialog
import exchange.VoucherInfo
import app.floaticon.FloatIconLoadParams
import app.obtario.DorsaniaStatus
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import app.model2.Game
import app.account3.UserManager
import kotlin.math.abs

@Route(
    container = "toolbar_container",
    path = "intent_change_game_center_v8_exchange",
    needLogin = true
)
class V8ExchangeFragment :
    BaseListFragment<ExchangeItem, ExchangeItem>(),
    VoucherExchangeAdapter.VoucherExchangeListener {

    private val pageName = "change_game_center_v8_exchange"
    /**
     * Set only in createViewModel, and onViewCreated reads it, so createViewModel must have run
     * first or lateinit access throws.
     */
    private lateinit var viewModel: V8ExchangeViewModel
    /**
     * Set in onCreateContentView; its root is the content view returned there.
     */
    private lateinit var binding: ChangeGameExchangeBinding

    override fun floatIconManager(): FloatIconManager =
        FloatIconManager.getInstance(this) {
            FloatIconLoadParams(
                link = "change_game_center_v8_exchange",
                pageTrack = pageTrack,
                pageName = "专属兑换商店"
            )
        }

    override fun createViewModel(): V8ExchangeViewModel {
        // Scoped to this fragment, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(V8ExchangeViewModel::class.java)
        return viewModel
    }

    override fun onCreateContentView(container: ViewGroup): View {
        binding = ChangeGameExchangeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createListAdapter(): BaseListAdapter<ExchangeItem> {
        return VoucherExchangeAdapter(this)
    }

    override fun refresh() {
        super.refresh()
        // A list refresh also reloads the floating icon.
        floatIconManager.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.fragment_change_game_v8_exchange_title)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Read once when the listener is created.
            private val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll deltas at or below the touch slop are ignored so the icon does not
                // flicker; with a slop of 16, dy 10 changes nothing, dy 30 hides it and dy -30
                // shows it.
                if (abs(dy) > touchSlop) {
                    if (dy > 0) {
                        floatIconManager.hide()
                    } else {
                        floatIconManager.show()
                    }
                }
            }
        })

        // The page announcement is shown only while attached to an activity; its action passes
        // linkValue as both value and topicId, and linkText as both value2 and params.
        activity?.let { activity ->
            DialogHelper.showPageAnnouncement(
                activity = activity,
                onComplete = null,
                onAction = {
                    LinkRouter.routeLink(
                        context = activity,
                        type = it.linkType,
                        value = it.linkValue,
                        value2 = it.linkText,
                        value3 = it.linkExtra,
                        topicId = it.linkValue,
                        params = it.linkText,
                        pageTrack = pageTrack.merge("专属兑换商店-页面弹窗")
                    )
                },
                page = pageName,
                pageTrack = pageTrack.merge("专属兑换商店")
            )
        }

        // 初始化头像、点数
        val userInfo = UserManager.getUserInfo()
        ImageLoader.loadCircleImageWithPlaceholder(
            context,
            url = userInfo.icon,
            imageView = binding.circleImage,
            resId = R.drawable.ic_pikaqiu
        )

        // Shows the locally cached point balance at start; the userInfo observer updates it after
        // a successful exchange.
        binding.subtitleText.text = UserManager.userInfoData.changeGamePoint.toString()

        binding.footerText.setOnClickListener {
            IntentNavigator.openExchangeGamePoint(
                context,
                pageTrack.merge("专属兑换商店")
            )
        }

        // Fires when the server reports too few points; the dialog's only action opens the point
        // exchange page, and nothing is shown if the fragment is detached.
        viewModel.notEnoughEvent.observe(viewLifecycleOwner) {
            val context = this.context ?: return@observe

            ConfirmDialog.Builder()
                .setTitle(getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_title))
                .setMessage(getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_message))
                .setConfirmButton(getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_btn_exchange)) {
                    IntentNavigator.openExchangeGamePoint(context, pageTrack.merge("专属兑换商店"))
                }
                .show(context)
        }

        viewModel.exchangeState.observe(viewLifecycleOwner) {
            when (it) {
                is V8ExchangeViewModel.ExchangeState.Success -> {
                    // 兑换成功
                    val game = it.game
                    val voucherInfo = it.voucherInfo
                    val voucher = it.voucher

                    // Fetches fresh user info so the balance label updates through the userInfo
                    // observer.
                    viewModel.loadUserInfo()

                    // Returning here when detached also skips the status update and tapRefresh
                    // below.
                    val context = this.context ?: return@observe
                    // When the game has no apk, an empty package name is passed to launchGame.
                    ExchangeSuccessDialog(voucher = voucher, openGameDetailPage = {
                        val packageName = game.apk?.packageName ?: ""
                        AppLauncher.launchGame(
                            context,
                            packageName,
                            game.gameId,
                            pageTrack.merge("专属兑换商店-弹窗[兑换成功]")
                        )
                    }).showDialog(context)
                    // Marks the voucher as obtained in memory and redraws right away, before
                    // refreshed pages arrive.
                    voucherInfo.status = DorsaniaStatus.Attain
                    listAdapter.notifyDataSetChanged()
                }
                is V8ExchangeViewModel.ExchangeState.Failure -> {
                    // 兑换失败
                }
            }
            // Reloads the list after both success and failure; the view model sets no state for
            // the two VIP error codes or for too few points, so those paths do not reach here.
            viewModel.tapRefresh()
        }

        viewModel.userInfo.observe(viewLifecycleOwner) {
            // Reads the balance from UserManager, which loadUserInfo updates before posting,
            // rather than from the emitted value.
            binding.subtitleText.text = UserManager.userInfoData.changeGamePoint.toString()
        }

    }

    /**
     * Returns silently when the fragment is detached or no activity is found; the message shows
     * the voucher's consumePoint.
     */
    override fun onVoucherClick(game: Game, voucher: VoucherInfo) {
        // 这里是兑换弹窗
        val context = this.context ?: return
        val activity = findActivity(context) ?: return

        ConfirmDialog.Builder()
            .setTitle(getString(R.string.dialog_exchange_voucher_confirm_title))
            .setMessage(
                getString(
                    R.string.dialog_exchange_voucher_confirm_label_exchange_tips,
                    voucher.consumePoint
                )
            )
            .setConfirmButton(getString(R.string.dialog_exchange_voucher_confirm_btn_confirm)) {
                // The exchange request starts only after the user confirms.
                viewModel.exchangeVoucher(game, voucher)
            }
            .show(activity)
    }

    /**
     * Opens the game's detail page with a page-track label for the game info area.
     */
    override fun onExchangeClick(game: Game) {
        // 跳去游戏详情页
        IntentNavigator.openGameDetail(
            context,
            game.gameId,
            pageTrack.merge("专属兑换商店-游戏信息区域")
        )
    }
}
