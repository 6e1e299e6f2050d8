/*
 * Hosts the paged list of a game's server openings and reads the game id and the target opening
 * time from its arguments. createViewModel builds the view model and hands it the id.
 * createAdapter then passes the target time and this fragment to the adapter, which calls
 * scrollToPosition after its first list arrives. Separately, the view model's note stream fills
 * the note view, using a default text when the note is empty.
 */
package com.gh.zqzs.view.game.gameinfo.vellevan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.VelleVan

import javax.inject.Inject

@Route(path = "intent_game_server_time")
class SpecificGameVellevanTableFragment : ListFragment<VelleVan, VelleVan>(), Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<SpecificGameVellevanTableViewModel>
    lateinit var mViewModel: SpecificGameVellevanTableViewModel

    private lateinit var mAdapter: SpecificGameVellevanListAdpater

    override fun createAdapter(): ListAdapter<VelleVan> {
        val targetTime = requireArguments().getLong("key_data")
        // Reads mViewModel, so createViewModel must have run first or the lateinit access throws.
        mAdapter = SpecificGameVellevanListAdpater(layoutInflater, targetTime, this, mViewModel)
        return mAdapter
    }

    override fun createViewModel(): ListViewModel<VelleVan, VelleVan> {
        mViewModel = ViewModelProvider(this, factory).get(SpecificGameVellevanTableViewModel::class.java)
        // The !! throws if the key_id argument is missing.
        mViewModel.setGameId(requireArguments().getString("key_id")!!)
        return mViewModel
    }

    override fun retryLoad(errorTv: TextView) {
        // Retry only refetches the note, not the list pages.
        mViewModel.fetchNote(requireArguments().getString("key_id")!!)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as GhostActivity).setPageTitle("近期开服")

        mViewModel.noteLiveData.observe(viewLifecycleOwner, Observer {
            // An empty note shows the default text; a null value or null note does not equal the
            // empty string, so the text is set to null.
            if (it?.note == "") {
                noteView.text = "动态开服，以游戏内实际开服时间为准"
            } else {
                noteView.text = it?.note
            }
        })

    }

    /**
     * The offset (screen height minus 70dp) / 2 places the row near mid-screen; with a 1920 px
     * screen and 70dp at density 3 equal to 210 px, the row sits 855 px from the top.
     */
    fun scrollToPosition() {
        (recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(mAdapter.getPosition(), (DisplayUtils.getScreenHeight(context) - DisplayUtils.dpToPx(70f)) / 2)

    }
}
