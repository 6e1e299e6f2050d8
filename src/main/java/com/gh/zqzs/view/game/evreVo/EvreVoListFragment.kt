package com.gh.zqzs.view.game.evreVo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.EvreVoBinding
import app.evrevo.EvreVoAdapter
import app.evrevo.EvreVoViewModel
import app.model2.WallEntity
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.ToolbarActivity
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

/**
 * The recommendation wall: players' recommendations of games, with a button that opens the search
 * for a game to recommend.
 */
@Route(container = "toolbar_container", path = "intent_bravimex_wall")
class EvreVoListFragment : BaseListFragment<WallEntity, WallEntity>() {

    private lateinit var binding: EvreVoBinding
    private lateinit var mViewModel: EvreVoViewModel

    override fun createContentView(container: ViewGroup?): View {
        binding = EvreVoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun createViewModel(): BasePagingViewModel<WallEntity, WallEntity> {
        mViewModel = ViewModelProvider(this).get(EvreVoViewModel::class.java)
        return mViewModel
    }

    override fun createListAdapter(): BaseListAdapter<WallEntity> {
        return EvreVoAdapter(mViewModel, this, pageTrack)
    }

    /**
     * The adapter scrolls this list back to the top after a refresh.
     */
    fun getRecyclerView(): RecyclerView = mRecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the home tabs the host draws its own title bar.
        if (context is ToolbarActivity) {
            setHostSubtitle("安利墙")
        }
        binding.btnSearch.setOnClickListener {
            IntentNavigator.openSearchGameForBravimex(it.context, pageTrack.merge("安利墙-发表安利"))
        }
    }
}
