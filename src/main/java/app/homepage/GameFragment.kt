/*
 * Hosts the paged list of a user's played games, filtered by the id argument, with 12 dp of
 * spacing above each row.
 */
package app.homepage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.model2.Game
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

class GameFragment : BaseListFragment<Game, Game>() {

    lateinit var viewModel: GameViewModel

    override fun createListAdapter(): BaseListAdapter<Game> {
        return GameAdapter(this, pageTrack)
    }

    override fun createViewModel(): BasePagingViewModel<Game, Game> {
        viewModel = ViewModelProvider(this)[GameViewModel::class.java]
        // A missing id argument gives an empty filter key, and requireArguments throws if the
        // fragment has no arguments.
        viewModel.filterKey = requireArguments().getString(IntentNavigator.idKey) ?: ""
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added after super.onViewCreated; the 12 dp top spacing is converted to pixels for the
        // screen's density.
        recyclerView.addItemDecoration(SpacingItemDecoration(true, top = ScreenUtils.dpToPx(12f)))
    }
}
