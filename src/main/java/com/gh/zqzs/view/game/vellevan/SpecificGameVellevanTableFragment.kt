/*
 * Shows the opening schedule of one game's servers, with the game's name as toolbar title and a
 * note from the view model shown in the error text. createViewModel must run before
 * createListAdapter, because the adapter is built with mViewModel. When the list is empty, the
 * fragment asks the view model to fetch the game's name. The resulting note arrives through
 * gameNameLiveData, which is observed once the view exists.
 */
package com.gh.zqzs.view.game.vellevan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentSpecificGameVellevanBinding
import app.vellevan.VellevanInfoAdapter
import app.vellevan.VellevanViewModel
import app.model2.GameServerNote
import app.model2.ServerSchedule
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.ScreenUtils
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

@Route(container = "toolbar_container", path = "intent_game_server_time")
class SpecificGameVellevanTableFragment : BaseListFragment<ServerSchedule, ServerSchedule>() {

    lateinit var mViewModel: VellevanViewModel
    private lateinit var mAdapter: VellevanInfoAdapter
    private lateinit var mBinding: FragmentSpecificGameVellevanBinding

    override fun onCreateContentView(parent: ViewGroup): View {
        return FragmentSpecificGameVellevanBinding.inflate(layoutInflater).apply { mBinding = this }.root
    }

    override fun createListAdapter(): BaseListAdapter<ServerSchedule> {
        mAdapter = VellevanInfoAdapter(layoutInflater, this@SpecificGameVellevanTableFragment, mViewModel)
        return mAdapter
    }

    override fun createViewModel(): BasePagingViewModel<ServerSchedule, ServerSchedule> {
        mViewModel = ViewModelProvider(this).get(VellevanViewModel::class.java)
        // Missing arguments become empty strings rather than null.
        mViewModel.gameId = arguments?.getString("game_id") ?: ""
        mViewModel.gameName = arguments?.getString("game_name") ?: ""
        return mViewModel
    }

    override fun showEmptyState() {
        mViewModel.fetchGameName(requireArguments().getString("game_id") ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostSubtitle("近期开服")

        mViewModel.gameNameLiveData.observe(viewLifecycleOwner, Observer {
            updateServerTimeText(it)
        })

        // Uses the name passed in the arguments, so the title is set before any fetch returns.
        bindData(mViewModel.gameName)
    }

    private fun updateServerTimeText(it: GameServerNote?) {
        if (it?.note == "") {
            // An empty note gets a fixed text. A null GameServerNote, or one whose note is null,
            // falls to the else branch and sets null.
            errorText.text = "动态开服，以游戏内实际开服时间为准"
        } else {
            errorText.text = it?.note
        }
    }

    fun scrollToCenter() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // The offset puts the selected row about halfway down the screen, less 70dp. For example,
        // on a 1920px screen where 70dp is 210px, the offset is (1920 - 210) / 2 = 855px.
        layoutManager.scrollToPositionWithOffset(mAdapter.selectedPosition, (ScreenUtils.getScreenHeight(context) - ScreenUtils.dpToPx(70f)) / 2)
    }

    /**
     * The toolbar shows the game's name above the "近期开服" subtitle.
     */
    private fun bindData(gameName: String) {
        setToolbarTitle(gameName)
    }

    fun showContent() {
        mBinding.tvEmpty.visibility = View.VISIBLE
    }

}
