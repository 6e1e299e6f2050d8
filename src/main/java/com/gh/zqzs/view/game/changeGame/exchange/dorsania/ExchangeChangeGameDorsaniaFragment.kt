/*
 * Shows the dorsania entries for one game, passed in the arguments, that can be bought with
 * change-game points, and runs the exchange flow. The list comes from DorsaniaExchangeViewModel
 * through the list base class. Rows call back into onSell and onShowDorsania, and a confirmed sale
 * goes to the view model's exchangeDorsania. The view model answers through LiveData:
 * exchangeResult shows the code dialog and refreshes the list and points, dialogEvent warns that
 * points are short, and userInfo rewrites the point balance.
 */
package com.gh.zqzs.view.game.changeGame.exchange.dorsania

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.SensorsAnalytics
import app.binding.ChangePointBaseBinding
import app.data.GameInfo
import app.dialog.ConfirmDialog
import app.obtario.ExchangeDorsania
import app.obtario.DorsaniaExchangeViewModel
import app.obtario.DorsaniaStatus
import app.obtario.DorsaniaSuccessDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.AppLauncher
import com.gh.zqzs.common.util.IntentNavigator
import app.account3.UserManager
import ui.list.BaseListAdapter
import ui.list.BaseListFragment

@Route(path = "intent_exchange_change_game_dorsania", container = "toolbar_container", needLogin = true)
class ExchangeChangeGameDorsaniaFragment : BaseListFragment<ExchangeDorsania, ExchangeDorsania>(), DorsaniaAdapter.DorsaniaListener {

    private lateinit var binding: ChangePointBaseBinding
    private lateinit var viewModel: DorsaniaExchangeViewModel

    /**
     * Read once, on first access, from the game_info argument; it is null when the arguments or
     * that entry are missing.
     */
    private val gameInfoLazy = lazy { arguments?.getParcelable<GameInfo>("game_info") }
    private val gameInfo by gameInfoLazy

    /**
     * The base class calls this to create the view model, and it also keeps the instance in a
     * field. The game is passed before any list load so the dorsania list is scoped to it.
     */
    override fun createViewModel(): DorsaniaExchangeViewModel {
        viewModel = ViewModelProvider(this).get(DorsaniaExchangeViewModel::class.java)
        viewModel.game = gameInfo
        return viewModel
    }

    override fun onCreateContentView(parent: ViewGroup?): View? {
        binding = ChangePointBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createListAdapter(): BaseListAdapter<ExchangeDorsania> {
        return DorsaniaAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(R.string.fragment_exchange_change_game_dorsania_title)

        // Without a game, the binding stays unfilled and none of the observers or click listeners
        // below are registered.
        if (gameInfo == null) return

        binding.viewModel = gameInfo

        // Shows the balance cached in UserManager; the userInfo observer later rewrites it from
        // the same source after a reload.
        binding.pointText.text = UserManager.userInfoData.changeGamePoint.toString()
        binding.helpText.setOnClickListener { onHelpClick() }
        binding.clGameInfo.setOnClickListener { onGameIconClick() }

        // After a successful exchange, the code dialog is shown first. Then the item is marked
        // Finish and the list is redrawn so the row changes at once. Finally, the list and the
        // user's points are fetched again.
        viewModel.exchangeResult.observe(viewLifecycleOwner) { item ->
            val title = getString(R.string.fragment_exchange_change_game_dorsania_label_exchange_success)
            showDorsaniaDialog(title, item)
            item.status = DorsaniaStatus.Finish
            listAdapter.notifyDataSetChanged()

            viewModel.tapRefresh()
            viewModel.loadUserInfo()
        }

        // show dialog
        viewModel.dialogEvent.observe(viewLifecycleOwner) {
            // The confirm button leads to the page for getting more change-game points.
            context?.let { con ->
                ConfirmDialog.Builder()
                    .setTitle(getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_title))
                    .setMessage(getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_message))
                    .setConfirmButton(getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_btn_exchange)) {
                        IntentNavigator.openExchangeGamePoint(con, pageTrack.merge("兑换礼包"))
                    }
                    .show(con)
            }
        }

        viewModel.userInfo.observe(viewLifecycleOwner) {
            binding.pointText.text = UserManager.userInfoData.changeGamePoint.toString()
        }
    }

    /**
     * Asks for confirmation with the item's point cost; the exchange request only goes out from
     * the confirm button.
     */
    override fun onSell(data: ExchangeDorsania) {
        context?.let { con ->
            ConfirmDialog.Builder()
                .setTitle(getString(R.string.fragment_exchange_change_game_dorsania_dialog_exchange_confirm_title))
                .setMessage(getString(R.string.fragment_exchange_change_game_dorsania_dialog_exchange_confirm_message, data.changeGamePoint))
                .setConfirmButton(getString(R.string.fragment_exchange_change_game_dorsania_dialog_exchange_confirm_btn_exchange)) {
                    viewModel.exchangeDorsania(data)
                }
                .show(con)
        }
    }

    /**
     * Reuses the success dialog with a detail title, so nothing appears for an entry whose code is
     * still null.
     */
    override fun onShowDorsania(data: ExchangeDorsania) {
        val title = getString(R.string.fragment_exchange_change_game_dorsania_label_dorsania_detail)
        showDorsaniaDialog(title, data)
    }

    private fun onHelpClick() {
        IntentNavigator.openExchangeGamePoint(context, pageTrack.merge("兑换礼包"))
    }

    /**
     * Records an analytics event with the game's id and shown name before opening its detail page;
     * does nothing without a game.
     */
    private fun onGameIconClick() {
        gameInfo?.let {
            SensorsAnalytics.instance.trackEvent(
                "findgame_gameicon_look_gameicon_click", mapOf(
                    "game_id" to it.id,
                    "game_name" to it.showName
                )
            )
            IntentNavigator.openGameDetail(context, it.id, pageTrack.merge("兑换礼包-游戏信息区域"))
        }
    }

    /**
     * Shows nothing if the fragment is detached, the game is missing, or the dorsania has no code
     * yet.
     */
    private fun showDorsaniaDialog(title: String, data: ExchangeDorsania) {
        val con = context ?: return
        val gameInfo = gameInfo ?: return
        val code = data.dorsaniaCode ?: return
        DorsaniaSuccessDialog(title, gameInfo, code, data.content) {
            // A game with no apk info is launched with an empty package name; the page-track label
            // carries the dialog title.
            val packageName = gameInfo.apk?.packageName ?: ""
            AppLauncher.launchGame(con, packageName, gameInfo.id, pageTrack.merge("兑换礼包-弹窗[${title}]"))
        }.show(con)
    }
}
