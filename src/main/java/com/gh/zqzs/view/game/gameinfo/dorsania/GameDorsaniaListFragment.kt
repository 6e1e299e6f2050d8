/*
 * Lists the dorsania of one game. The game id comes from the "key_id" argument and is copied into
 * a GameDorsaniaListViewModel obtained through the injected factory. The adapter receives that
 * same view model. createViewModel must run before createAdapter, because the adapter constructor
 * reads mViewModel, a lateinit field.
 */
package com.gh.zqzs.view.game.gameinfo.dorsania

import androidx.lifecycle.ViewModelProvider
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.data.Dorsania
import javax.inject.Inject

class GameDorsaniaListFragment : ListFragment<Dorsania, Dorsania>(), Injectable {

    private lateinit var mViewModel: GameDorsaniaListViewModel
    private var gameId: String = ""
    private var viewCache: HashMap<Any, Any>? = null
    @Inject
    lateinit var factory: ViewModelProviderFactory<GameDorsaniaListViewModel>

    override fun createAdapter(): ListAdapter<Dorsania> {
        return GameDorsaniaListAdapter(this, mViewModel)
    }

    override fun createViewModel(): ListViewModel<Dorsania, Dorsania> {
        // A missing "key_id" argument throws here through the !! operator.
        gameId = arguments?.getString("key_id")!!
        mViewModel = ViewModelProvider(this, factory).get(GameDorsaniaListViewModel::class.java)
        mViewModel.gameId = gameId
        return mViewModel
    }

    private fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
