/*
 * Shows the signed-in user's played games on top of the shared ListFragment. createViewModel
 * stores the view model in mViewModel, and createAdapter hands that view model to the adapter.
 * Because mViewModel is lateinit, createAdapter throws if it runs before createViewModel. When no
 * one is logged in, onCreate sends the user to a login screen. The view model reloads the list by
 * itself when a login-success event arrives.
 */
package com.gh.zqzs.view.game.played

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import app.account3.UserManager
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.Game
import javax.inject.Inject

class PlayedGameListFragment : ListFragment<Game, Game>(), Injectable {

    /**
     * Filled in by injection through Injectable, and read in createViewModel.
     */
    @Inject
    lateinit var factory: ViewModelProviderFactory<PlayedGameViewModel>

    private lateinit var mViewModel: PlayedGameViewModel

    override fun createAdapter(): ListAdapter<Game> {
        return PlayedGameAdapter(this, mViewModel, pageTrack)
    }

    override fun createViewModel(): ListViewModel<Game, Game> {
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        mViewModel = ViewModelProvider(this, factory).get(PlayedGameViewModel::class.java)
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creation still goes on after the login screen opens. The list loads again when the view
        // model receives the login-success event.
        if (!UserManager.isLoggedIn()) {
            ToastUtils.showLocalizedToast(getString(R.string.need_login))
            // An empty stored token means full login; any stored token goes to fast login instead.
            if (TokenUtils.getToken().isEmpty()) {
                IntentUtils.openLogin(context)
            } else {
                IntentUtils.openFastLogin(context)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set only when the host is a GhostActivity.
        if (context is GhostActivity) (context as GhostActivity).setPageTitle("我的游戏")
        // Adds a 0.5dp gap above each row except the first.
        mRecyclerView.addItemDecoration(SpacingItemDecoration(notDecorateTheFirstItem = true,
                top = DisplayUtils.dpToPxWithContext(context, 0.5f)))
    }
}
