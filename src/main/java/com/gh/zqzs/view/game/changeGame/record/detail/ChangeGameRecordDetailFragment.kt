/*
 * Shows the detail of one change-game record that arrives as a Parcelable argument. The header
 * holds the game and the record's total welfare value, and below it is a paged list of entries
 * drawn by ChangeGameRecordDetailAdapter. When the view model is created, the game id is set as
 * its keyword so the list loads that game's entries. The fragment is also the adapter's listener:
 * a Dorsania detail tap opens a success dialog that can launch the game. The route requires login.
 */
package com.gh.zqzs.view.game.changeGame.record.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.ChangeGameRecordDetailBinding
import app.data.ChangeGameRecord
import app.exchange.ChangeGameIncomeOutlay
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import app.obtario.DorsaniaSuccessDialog
import app.paging.PagedListViewModel
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.AppLauncher
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ScreenUtils
import ui.list.BaseListAdapter
import ui.list.BaseListFragment

@Route(
    path = "intent_change_game_record_detail",
    container = "toolbar_container",
    needLogin = true
)
class ChangeGameRecordDetailFragment : BaseListFragment<ChangeGameIncomeOutlay, ChangeGameIncomeOutlay>(),
    ChangeGameRecordDetailAdapter.DorsaniaExchangeListener {

    private lateinit var binding: ChangeGameRecordDetailBinding

    /**
     * This is null if the argument is missing, and each use below then skips its work.
     */
    private val record by lazy {
        arguments?.getParcelable<ChangeGameRecord>("change_game_record")
    }

    override fun createViewModel(): PagedListViewModel {
        return ViewModelProvider(this)[PagedListViewModel::class.java].apply {
            // If the record, its game or the id is missing, the keyword falls back to an empty
            // string.
            keyword = record?.game?.id.orEmpty()
        }
    }

    override fun onCreateContentView(container: ViewGroup?): View {
        binding = ChangeGameRecordDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createListAdapter(): BaseListAdapter<ChangeGameIncomeOutlay> {
        return ChangeGameRecordDetailAdapter(this)
    }

    /**
     * The dialog only opens while the fragment has a context and the record has a game; otherwise
     * the tap does nothing.
     */
    override fun onExchange(dorsaniaCode: String, rewardContent: String) {
        context?.let {
            val game = record?.game ?: return
            DorsaniaSuccessDialog(
                getString(R.string.fragment_exchange_change_game_dorsania_label_dorsania_detail),
                game,
                dorsaniaCode,
                rewardContent
            ) {
                // A game with no apk info gets an empty package name, which is passed on to the
                // launcher as is.
                val packageName = game.apk?.packageName.orEmpty()
                AppLauncher.launchGame(
                    it,
                    packageName,
                    game.id,
                    getPageTrack().merge("转游记录详情")
                )
            }.show(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(R.string.fragment_change_game_record_detail_title)
        // The header is filled and made clickable only when the record has a game, so without one
        // it keeps the layout's defaults.
        record?.game?.let {
            binding.viewModel = it
            binding.tvDesc.setHtml(
                HtmlBuilder.getInstance()
                    .addTextRes(R.string.fragment_change_game_record_detail_label_total_pay_amount_1)
                    .addText(
                        "${record?.totalWelfareValue ?: ""}",
                        HtmlTextStyle(
                            color = ResourceUtils.getAppColor(R.color.color_ff4455),
                            isBold = true,
                            fontSize = ScreenUtils.dpToPx(16f)
                        )
                    )
                    .addTextRes(R.string.fragment_change_game_record_detail_label_total_pay_amount_2)
            )
            // A tap on the header opens the game's detail page, reading the id again at click
            // time.
            binding.rootLayout.setOnClickListener {
                record?.game?.id?.let { id ->
                    IntentNavigator.openGameDetail(context, id, getPageTrack().merge("转游记录详情"))
                }
            }
        }
    }
}
