/*
 * Shows the change-game records as a paged list and opens a detail dialog for rows that carry a
 * Dorsania code. The base list fragment obtains its view model and adapter through the two factory
 * methods, which also keep them in fields for later use. A detail click builds a
 * DorsaniaSuccessDialog whose action launches the game. Each position emitted by the view model
 * hides the loading indicator and rebinds only that row.
 */
package app.exchange.changegame

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.exchange.ChangeGameIncomeOutlay
import app.obtario.DorsaniaSuccessDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.AppLauncher
import com.gh.zqzs.common.util.hideFragmentLoading
import com.gh.zqzs.data.PageTrack
import ui.list.BaseListAdapter
import ui.list.BaseListFragment

class ChangeGameFragment :
        BaseListFragment<ChangeGameIncomeOutlay, ChangeGameIncomeOutlay>(),
        ExchangeItemAdapter.OnDetailClickListener {

	/**
	 * Both fields are lateinit and filled only by the factory methods, so reading either before
	 * its factory has run throws.
	 */
	lateinit private var viewModel: ChangeGameViewModel
	lateinit private var adapter: ExchangeItemAdapter
    /**
     * Lazy because getString needs the fragment to have a context, which is not true while fields
     * are initialised.
     */
    private val pageTrackLazy = lazy { PageTrack.create(getString(R.string.fragment_change_game_value_list_page_track)) }
    @get:JvmName("pageTrackValue")
    private val pageTrack by pageTrackLazy


    override fun createViewModel(): ChangeGameViewModel {
        viewModel = ViewModelProvider(this).get(ChangeGameViewModel::class.java)
        return viewModel
    }

    override fun createListAdapter(): BaseListAdapter<ChangeGameIncomeOutlay> {
        adapter = ExchangeItemAdapter(requireContext(), this)
        return adapter
    }


    override fun onDetailClick(data: ChangeGameIncomeOutlay, position: Int) {
        // Each missing value (context, game or code) ends the click without showing anything.
        val context = context ?: return
        val game = data.game ?: return
        val code = data.dorsaniaCode ?: return
        DorsaniaSuccessDialog(getString(R.string.fragment_exchange_change_game_dorsania_label_dorsania_detail),
                game, code, data.subTitle) {
            // A game without an apk launches with an empty package name rather than failing.
            AppLauncher.launchGame(context, game.apk?.packageName ?: "", game.id, pageTrack)
        }.show(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.positionLiveData.observe(viewLifecycleOwner,
                Observer<Int> { position ->
                    hideFragmentLoading()
                    // Only the row at the emitted position is rebound, not the whole list.
                    adapter.notifyItemChanged(position!!)
                })

    }


}
